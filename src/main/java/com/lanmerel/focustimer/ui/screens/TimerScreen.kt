/*
 * Shows the focus timer screen. It collects the view model's settings, completed-session count and
 * selected theme id as Compose state, then picks two colors from the theme for TimerCard and
 * SessionCounter. When the card reports a finished session, it calls back into the view model, and
 * the higher count returns through the collected flow to redraw SessionCounter. The settings
 * button only calls the navigation callback that the caller passes in.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lanmerel.focustimer.ui.components.SessionCounter
import com.lanmerel.focustimer.ui.components.TimerCard
import com.lanmerel.focustimer.ui.theme.getThemeColors

@Composable
fun TimerScreen(
    viewModel: TimerViewModel = viewModel(),
    onNavigateToSettings: () -> Unit = {}
) {
    val settings by viewModel.settings.collectAsState()
    val completedSessions by viewModel.completedSessions.collectAsState()
    val selectedThemeId by viewModel.selectedThemeId.collectAsState()
    val themeColors = getThemeColors(selectedThemeId)
    // An empty theme list falls back to the Material primary color, so both colors become that
    // primary.
    val primaryColor = themeColors.getOrElse(0) { MaterialTheme.colorScheme.primary }
    // With only one theme color, the secondary color repeats the primary, so components still get
    // two colors.
    val secondaryColor = if (themeColors.size > 1) {
        themeColors[1]
    } else {
        primaryColor
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp, 32.dp, 16.dp, 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TimerCard(
            duration = settings.focusDuration,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            onSessionCompleted = { viewModel.onSessionCompleted() }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Contador de sesiones
        SessionCounter(
            completedSessions = completedSessions,
            totalSessions = settings.sessionsBeforeLongBreak,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor
        )

        Spacer(modifier = Modifier.height(24.dp))

        Button(
            onClick = onNavigateToSettings,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = MaterialTheme.colorScheme.onSecondary
            )
        ) {
            Text(text = "Configuración")
        }
    }
}
