/*
 * Card showing today's session count against the daily goal, as a formatted string resource and a
 * full-width bar.
 */
package com.lanmerel.focustimer.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanmerel.focustimer.R

/**
 * Today's completed sessions of the daily goal, with a bar for the share done.
 */
@Composable
fun DailyStatsCard(
    completedSessions: Int,
    dailyGoal: Int,
    modifier: Modifier = Modifier
) {
    // Clamped so a passed goal shows a full bar, e.g. 5 of 4 gives 1.25 and then 1; a goal of zero
    // or less shows an empty bar instead of dividing by zero.
    val share = if (dailyGoal > 0) (completedSessions.toFloat() / dailyGoal).coerceIn(0f, 1f) else 0f
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.daily_progress, completedSessions, dailyGoal))
            Spacer(Modifier.height(8.dp))
            // The lambda form reads share when the bar draws.
            LinearProgressIndicator(progress = { share }, modifier = Modifier.fillMaxWidth())
        }
    }
}
