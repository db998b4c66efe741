/*
 * Builds the row of two round buttons under the timer: one switches between running and paused,
 * the other stops the timer and refills it. Both act on MutableState held by the caller, either
 * flipping isRunning or resetting timerSeconds, and then pass the active task to onStart, which
 * reads the state after the change. When activeTask is null, both buttons do nothing.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanmerel.focustimer.data.model.TaskItem

internal class HomeScreenControlsItem(
    private val onStart: (TaskItem) -> Unit,
    private val primaryColor: Color,
    private val activeTask: MutableState<TaskItem?>,
    private val isRunning: MutableState<Boolean>,
    private val timerSeconds: MutableState<Int>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        lazyItem: LazyItemScope
    ) {
        val onToggleRunning: () -> Unit = {
            activeTask.value?.let {
                // The flag flips before onStart runs, so a first tap turns false into true and the
                // callback reads true.
                isRunning.value = !isRunning.value
                onStart(it)
            }
        }

        val onReset: () -> Unit = {
            activeTask.value?.let {
                isRunning.value = false
                // Refills the counter to the task's full length in seconds, so a 25-minute task
                // gives 1500.
                timerSeconds.value = it.durationMinutes * 60
                // onStart runs on reset as well, with isRunning already false and the counter
                // already full.
                onStart(it)
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons use weight(1f), so they split the row's width equally after the 16dp
            // gap. A new HomeScreenButtonLabel is built on each recomposition and invoked with
            // this Row scope.
            Button(
                onClick = onToggleRunning,
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = primaryColor
                ),
                content = { HomeScreenButtonLabel(isRunning)(this) },
            )
            Button(
                onClick = onReset,
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Red
                ),
            ) {
                Text(text = "Reset", fontSize = 20.sp)
            }
        }
    }
}
