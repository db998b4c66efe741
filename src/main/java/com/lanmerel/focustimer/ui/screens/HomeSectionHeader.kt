/*
 * Navigation part of Home, drawn above its task list: two equal buttons that forward their clicks
 * to the caller's callbacks, then a heading. It holds no state, so the caller alone decides which
 * screen opens, and how.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanmerel.focustimer.R

/**
 * The buttons that open the Timer and Stats screens, then the heading over Home's task list.
 */
@Composable
internal fun HomeSectionHeader(onTimerClick: () -> Unit, onStatsClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            val colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color(0xFF344767))
            // A weight of 1 on each button gives the two equal shares of the row, whatever the
            // length of their localized labels.
            Button(onClick = onTimerClick, modifier = Modifier.weight(1f), colors = colors) {
                Text(stringResource(R.string.open_timer))
            }
            Button(onClick = onStatsClick, modifier = Modifier.weight(1f), colors = colors) {
                Text(stringResource(R.string.open_stats))
            }
        }
        // The heading is a string resource, so its text follows the app's locale.
        Text(text = stringResource(R.string.my_tasks), color = Color.White, fontSize = 22.sp)
    }
}
