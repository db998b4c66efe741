/*
 * Lifecycle states a Goal can hold; new goals start as ACTIVE.
 */
package com.lanmerel.focustimer.data.model

enum class GoalStatus {
    ACTIVE, COMPLETED, EXPIRED
}
