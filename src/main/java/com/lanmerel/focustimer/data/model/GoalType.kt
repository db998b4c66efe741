/*
 * Period a Goal's targetValue covers: one day or one week.
 */
package com.lanmerel.focustimer.data.model

enum class GoalType {
    DAILY, WEEKLY
}
