/*
 * Progress through the day's planned sessions, drawn as a dot row over a localized count line,
 * both built from the same two arguments.
 */
package com.lanmerel.focustimer.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanmerel.focustimer.R

/**
 * One dot per session, the completed ones filled with primaryColor, then "completed of total".
 */
@Composable
fun SessionCounter(
    completedSessions: Int,
    totalSessions: Int,
    primaryColor: Color,
    secondaryColor: Color
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A total of zero or less draws no dots. Dots fill from the left, e.g. 2 of 4 fills
            // dots 0 and 1, and a completed count above the total fills them all.
            repeat(totalSessions) { index ->
                val dotColor = if (index < completedSessions) primaryColor else secondaryColor.copy(alpha = 0.3f)
                Box(modifier = Modifier.size(16.dp).background(dotColor, CircleShape))
            }
        }
        Spacer(Modifier.height(8.dp))
        // The text shows the raw arguments, so it can read above the number of dots when completed
        // passes total.
        Text(text = stringResource(R.string.sessions_count, completedSessions, totalSessions))
    }
}
