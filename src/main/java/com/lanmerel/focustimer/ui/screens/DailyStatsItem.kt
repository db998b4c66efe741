/*
 * Renders the daily stats card as one lazy-list item, passing the completed session count and
 * daily goal through unchanged and stretching the card to the full row width.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanmerel.focustimer.ui.components.DailyStatsCard

// Estadística diaria (totales de sesiones completadas / objetivo)
internal class DailyStatsItem(
    private val completedSessions: Int,
    private val dailyGoal: Int
) {
    @Composable
    fun LazyItemScope.invoke() {
        DailyStatsCard(
            completedSessions = completedSessions,
            dailyGoal = dailyGoal,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
