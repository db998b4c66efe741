/*
 * Room entity tracking current and best streak counts; every instance built with the default id
 * shares primary key 1.
 */
package com.lanmerel.focustimer.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streak")
data class Streak(
    @PrimaryKey
    val id: Int = 1,
    val currentStreak: Int = 0,
    val bestStreak: Int = 0,
    val lastSessionDate: Long = 0
)
