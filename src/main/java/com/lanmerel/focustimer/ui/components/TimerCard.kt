/*
 * Self-contained countdown card. The remaining seconds and the running flag live in this
 * composable's own state, and a coroutine keyed on the flag ticks them down. The parent learns of
 * a finished session only through the callback.
 */
package com.lanmerel.focustimer.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanmerel.focustimer.R
import kotlinx.coroutines.delay

/**
 * Counts down duration minutes, shown as mm:ss, with Start/Pause and Reset. At zero it stops and
 * calls onSessionCompleted once.
 */
@Composable
fun TimerCard(
    duration: Int,
    primaryColor: Color,
    secondaryColor: Color,
    onSessionCompleted: () -> Unit
) {
    // Keyed on duration so a new length restarts the count, e.g. 25 gives 1500 seconds, shown as
    // 25:00; running is not keyed, so a running timer keeps going from the new value.
    var secondsLeft by remember(duration) { mutableIntStateOf(duration * 60) }
    var running by remember { mutableStateOf(false) }

    // Each change of running cancels this loop and starts a new one, so pausing mid-second drops
    // the part already waited and resuming waits a full second.
    LaunchedEffect(running) {
        while (running && secondsLeft > 0) {
            delay(1000)
            secondsLeft--
            if (secondsLeft == 0) {
                // Clearing running here cancels this coroutine only at its next suspension, so the
                // callback on the next line still runs, once for each time zero is reached.
                running = false
                onSessionCompleted()
            }
        }
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = primaryColor, contentColor = Color.White),
        border = BorderStroke(3.dp, secondaryColor)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = formatTime(secondsLeft), fontSize = 56.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                val colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = primaryColor)
                // At zero this can only leave the timer stopped; Reset is needed to count again.
                Button(onClick = { running = !running && secondsLeft > 0 }, colors = colors) {
                    Text(stringResource(if (running) R.string.pause else R.string.start))
                }
                Button(onClick = { running = false; secondsLeft = duration * 60 }, colors = colors) {
                    Text(stringResource(R.string.reset))
                }
            }
        }
    }
}
