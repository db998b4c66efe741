package com.lanmerel.focustimer.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * targetValue and progress share one unit; createdAt is set at construction.
 */
@Entity(tableName = "goals")
data class Goal(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val type: GoalType,         // DAILY O WEEKLY
    val targetValue: Int,       // Meta (ej: 120 minutos, 10 sesiones)
    val progress: Int = 0,      // Valor actual recopilado
    val unit: GoalUnit,         // MINUTES O SESSIONS
    val status: GoalStatus = GoalStatus.ACTIVE,
    val createdAt: Long = System.currentTimeMillis()
)
