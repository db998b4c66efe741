package com.lanmerel.focustimer.data.model

/**
 * Defaults are 25 focus, 5 short break and 15 long break. Theme 1 is Clásico.
 */
data class Settings(
    val focusDuration: Int = 25,
    val shortBreakDuration: Int = 5,
    val longBreakDuration: Int = 15,
    val sessionsBeforeLongBreak: Int = 4,
    val soundEnabled: Boolean = true,
    val vibrationEnabled: Boolean = true,
    val selectedThemeId: Int = 1,
    val autoStartNextSession: Boolean = false
)
