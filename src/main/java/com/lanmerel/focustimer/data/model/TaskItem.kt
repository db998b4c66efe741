package com.lanmerel.focustimer.data.model

/**
 * Tarea con una duracion en minutos, asociada a un dia y opcionalmente a una sesion.
 */
data class TaskItem(
    val id: Int = 0,

    val title: String,
    val durationMinutes: Int,
    val dayTimestamp: Long = System.currentTimeMillis(),
    val isCompleted: Boolean = false,
    val sessionId: Int? = null
)
