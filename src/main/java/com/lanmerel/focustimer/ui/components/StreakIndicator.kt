/*
 * Streak badge built on CircularProgress's Ring, with the count in bold inside.
 */
package com.lanmerel.focustimer.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * A ring with the streak count in it; the ring lights up in color while a streak is running.
 */
@Composable
fun StreakIndicator(
    streakCount: Int,
    size: Dp,
    strokeWidth: Dp,
    color: Color,
    trackColor: Color
) {
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        // The ring is all or nothing: any positive count draws the full arc, while zero or a
        // negative count leaves only the track, so the count's size never changes the arc.
        Ring(if (streakCount > 0) 1f else 0f, strokeWidth, color, trackColor)
        Text(text = streakCount.toString(), color = color, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    }
}
