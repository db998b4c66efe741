package com.lanmerel.focustimer.data.model

/**
 * Defaults to id 1 with zero streaks. lastSessionDate is a Long, unlike Session.date.
 */
data class Streak(
    val id: Int = 1,
    val currentStreak: Int = 0,
    val bestStreak: Int = 0,
    val lastSessionDate: Long = 0
)
