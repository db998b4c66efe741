/*
 * Provides fixed two-color linear gradient brushes and chooses one by hour of day; each property
 * getter builds a new Brush on every read rather than storing one.
 */
package com.lanmerel.focustimer.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    val sunrise: Brush
        get() = Brush.linearGradient(
            colors = listOf(Color(0xFFFF9A8B), Color(0xFFFF6A88))
        )

    val ocean: Brush
        get() = Brush.linearGradient(
            colors = listOf(Color(0xFF2193B0), Color(0xFF6DD5ED))
        )

    val sunset: Brush
        get() = Brush.linearGradient(
            colors = listOf(Color(0xFFFC5C7D), Color(0xFF6A82FB))
        )

    val forest: Brush
        get() = Brush.linearGradient(
            colors = listOf(Color(0xFF5A3F37), Color(0xFF2C7744))
        )

    val night: Brush
        get() = Brush.linearGradient(
            colors = listOf(Color(0xFF141E30), Color(0xFF243B55))
        )

    val minimal: Brush
        get() = Brush.linearGradient(
            colors = listOf(Color(0xFFEEEEEE), Color(0xFFCCCCCC))
        )

    fun getGradientForHour(hour: Int): Brush {
        // The ranges are checked in order, so 18 gives sunset, while 20 to 23 and 0 to 4 fall
        // through to night, as does any value outside 0..23, such as -1 or 25.
        return when (hour) {
            in 5..11 -> sunrise
            in 12..16 -> ocean
            in 17..19 -> sunset
            else -> night
        }
    }
}
