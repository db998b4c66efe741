package com.lanmerel.focustimer.util

/**
 * Application-wide constants for SharedPreferences keys,
 * default values, and identifiers.
 */
object Constants {

    // SharedPreferences
    const val PREFS_NAME = "focus_timer_prefs"

    // SharedPreferences Keys
    const val KEY_FOCUS_DURATION = "focus_duration"
    /**
     * Renaming any key string here leaves settings saved under the old name unread, because
     * SharedPreferences finds each value only by its exact key, so existing users would lose their
     * stored choices.
     */
    const val KEY_SHORT_BREAK_DURATION = "short_break_duration"
    const val KEY_LONG_BREAK_DURATION = "long_break_duration"
    const val KEY_SESSIONS_BEFORE_LONG_BREAK = "sessions_before_long_break"
    const val KEY_SOUND_ENABLED = "sound_enabled"
    const val KEY_VIBRATION_ENABLED = "vibration_enabled"
    const val KEY_SELECTED_THEME_ID = "selected_theme_id"

    // Default Timer Values
    const val DEFAULT_FOCUS_DURATION = 25
    const val DEFAULT_SHORT_BREAK_DURATION = 5
    const val DEFAULT_LONG_BREAK_DURATION = 15
    const val DEFAULT_SESSIONS_BEFORE_LONG_BREAK = 4

    // Theme System
    const val MAX_UNLOCKABLE_THEMES = 10

    // AdMob Ad Unit IDs
    const val BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111"
}
