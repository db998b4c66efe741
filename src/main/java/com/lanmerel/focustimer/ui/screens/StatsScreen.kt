/*
 * Shows a scrollable statistics page with a title, a session counter drawn in theme colors, the
 * completed and total counts, a coming-soon note and a back button. It reads three StateFlows from
 * StatsViewModel through collectAsState, so a change to the completed count, the total or the
 * theme id recomposes the screen. Leaving the screen is handled by the caller through onBack,
 * which does nothing by default.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanmerel.focustimer.R
import com.lanmerel.focustimer.ui.components.SessionCounter
import com.lanmerel.focustimer.ui.theme.getThemeColors

@Composable
fun StatsScreen(
    model: StatsViewModel = viewModel(),
    onBack: () -> Unit = {}
) {
    // Each value starts as its flow's current value, so before the view model changes anything the
    // screen shows 0 completed out of 8.
    val completed by model.completedSessions.collectAsState()
    val total by model.totalSessions.collectAsState()
    val themeId by model.selectedThemeId.collectAsState()
    
    // Get theme colors based on selected theme
    val themeColors = getThemeColors(themeId)
    // The Material primary color is used when the theme list is empty. With a one-entry list, the
    // next line reuses that color, so both counter colors match.
    val primaryColor = themeColors.getOrNull(0) ?: MaterialTheme.colorScheme.primary
    val secondaryColor = themeColors.getOrNull(1) ?: primaryColor

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.stats_title),
            fontSize = 24.sp,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // maxOf keeps the total given to SessionCounter at 1 or more, so a total of 0 is passed as
        // 1 while the text below still prints 0. completed is not clamped, so it can be larger
        // than the total.
        SessionCounter(completed, maxOf(total, 1), primaryColor = primaryColor, secondaryColor = secondaryColor)
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.stats_completed_sessions, completed),
            fontSize = 16.sp
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.stats_total_sessions, total),
            fontSize = 16.sp
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.stats_coming_soon),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
        )
        Spacer(Modifier.height(24.dp))
        // The button takes its colors from the Material scheme rather than the theme list, so it
        // does not follow themeId.
        Button(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = MaterialTheme.colorScheme.onSecondary
            )
        ) {
            Text(stringResource(id = R.string.stats_back_home))
        }
    }
}
