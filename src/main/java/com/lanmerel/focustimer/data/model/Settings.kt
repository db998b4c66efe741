/*
 * Plain user preferences; this class is not a Room entity. Durations and the long-break interval
 * default to Constants values, and selectedThemeId defaults to 1, which is the id of the Clásico
 * theme in DefaultThemes.
 */
package com.lanmerel.focustimer.data.model

import com.lanmerel.focustimer.util.Constants

data class Settings(
    val focusDuration: Int = Constants.DEFAULT_FOCUS_DURATION,
    val shortBreakDuration: Int = Constants.DEFAULT_SHORT_BREAK_DURATION,
    val longBreakDuration: Int = Constants.DEFAULT_LONG_BREAK_DURATION,
    val sessionsBeforeLongBreak: Int = Constants.DEFAULT_SESSIONS_BEFORE_LONG_BREAK,
    val soundEnabled: Boolean = true,
    val vibrationEnabled: Boolean = true,
    val selectedThemeId: Int = 1,
    val autoStartNextSession: Boolean = false
)
