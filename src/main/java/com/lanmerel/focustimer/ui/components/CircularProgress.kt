/*
 * Timer ring drawing shared by the components here. CircularProgress turns seconds into a share
 * and hands it to Ring, which StreakIndicator also uses, and formatTime renders the centre label,
 * which TimerCard also uses.
 */
package com.lanmerel.focustimer.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * A ring filled for the share of time left, with the time left as mm:ss in its middle.
 */
@Composable
fun CircularProgress(
    totalTimeSeconds: Int,
    currentTimeSeconds: Int,
    size: Dp,
    strokeWidth: Dp,
    color: Color,
    trackColor: Color
) {
    // A zero total would divide by zero, so it draws an empty ring instead; e.g. 600 of 1500
    // seconds gives 0.4, a 144 degree arc.
    val share = if (totalTimeSeconds > 0) currentTimeSeconds.toFloat() / totalTimeSeconds else 0f
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        Ring(share, strokeWidth, color, trackColor)
        Text(text = formatTime(currentTimeSeconds), color = color, fontSize = 44.sp)
    }
}

/** A full track with an arc over it from the top, clockwise, for share (0 to 1) of the circle. */
@Composable
internal fun Ring(share: Float, strokeWidth: Dp, color: Color, trackColor: Color) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val stroke = strokeWidth.toPx()
        // Strokes are centred on their path, so pulling the path in by half the width keeps the
        // line inside the canvas.
        val inset = stroke / 2
        drawCircle(color = trackColor, radius = size.minDimension / 2 - inset, style = Stroke(stroke))
        // The arc's box is the canvas less one full stroke, which matches the track's radius when
        // the canvas is square; shares outside 0 to 1 are clamped.
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = 360f * share.coerceIn(0f, 1f),
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(size.width - stroke, size.height - stroke),
            style = Stroke(stroke, cap = StrokeCap.Round)
        )
    }
}

/** Seconds as mm:ss, e.g. 1500 gives "25:00" and 605 gives "10:05". */
internal fun formatTime(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
