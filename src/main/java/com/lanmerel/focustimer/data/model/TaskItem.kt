package com.lanmerel.focustimer.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Tarea con una duracion en minutos, asociada a un dia y opcionalmente a una sesion.
 */
@Entity(tableName = "tasks")
data class TaskItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val title: String,
    val durationMinutes: Int,
    val dayTimestamp: Long = System.currentTimeMillis(),
    val isCompleted: Boolean = false,
    val sessionId: Int? = null
)
