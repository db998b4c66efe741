/*
 * Lays out the top row of the home list, with the streak ring at the left edge and a settings
 * button at the right. Unlike the other home items, it gets its data as plain constructor values
 * and not as MutableState.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.lanmerel.focustimer.data.model.Streak
import com.lanmerel.focustimer.ui.components.StreakIndicator

/**
 * Implements the composable (LazyItemScope) function type; a lazy list item invokes an instance
 * with its own scope.
 */
internal class HomeScreenStreakItem(
    private val streak: Streak,
    private val onSettingsClick: () -> Unit,
    private val primaryColor: Color,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        lazyItem: LazyItemScope
    ) {
        // With SpaceBetween and fillMaxWidth, the two children are pushed to opposite edges of the
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only currentStreak from the Streak is shown. The ring uses the same white stroke and
            // translucent track as the progress ring.
            StreakIndicator(
                streakCount = streak.currentStreak,
                size = 90.dp,
                strokeWidth = 10.dp,
                color = Color.White,
                trackColor = Color.White.copy(alpha = 0.25f),
            )
            // The button is white and uses primaryColor for its icon, which matches the colors of
            // the start/pause button.
            Button(
                onClick = onSettingsClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = primaryColor
                )
            ) {
                // The contentDescription gives screen readers a label, because the button has no
                // visible text.
                Icon(Icons.Default.Settings, contentDescription = "Settings")
            }
        }
    }
}
