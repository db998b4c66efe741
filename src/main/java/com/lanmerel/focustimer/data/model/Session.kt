/*
 * Room entity for one timed session; each new instance gets a random UUID string as its primary
 * key unless one is passed in.
 */
package com.lanmerel.focustimer.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "sessions")
data class Session(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val startTime: Long,
    val endTime: Long,
    val durationMinutes: Int,
    val type: SessionType,
    val completed: Boolean = false,
    val date: String
)
