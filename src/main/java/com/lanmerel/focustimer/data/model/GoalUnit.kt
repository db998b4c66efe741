/*
 * What a Goal's targetValue and progress count: minutes or sessions.
 */
package com.lanmerel.focustimer.data.model

enum class GoalUnit {
    MINUTES, SESSIONS
}
