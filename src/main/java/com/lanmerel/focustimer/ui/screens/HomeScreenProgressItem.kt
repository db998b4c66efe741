/*
 * Draws the circular countdown ring, taking its full span from the active task's duration and its
 * current position from the shared seconds counter.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.ui.components.CircularProgress
import com.lanmerel.focustimer.util.Constants

internal class HomeScreenProgressItem(
    private val activeTask: MutableState<TaskItem?>,
    private val timerSeconds: MutableState<Int>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        lazyItem: LazyItemScope
    ) {
        // The total is durationMinutes times 60, so 30 minutes gives 1800 seconds. Reading both
        // states here makes the ring recompose whenever either one changes.
        CircularProgress(
            // Falls back to a 25-minute session when no task is active
            totalTimeSeconds = activeTask.value?.durationMinutes?.times(60) ?: (Constants.DEFAULT_FOCUS_DURATION * 60),
            currentTimeSeconds = timerSeconds.value,
            size = 230.dp,
            strokeWidth = 10.dp,
            color = Color.White,
            trackColor = Color.White.copy(alpha = 0.25f),
        )
    }
}
