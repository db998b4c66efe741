/*
 * Launches the app's activity on an emptied database holding one seeded one-minute task, then
 * drives the home screen through Compose finders. The compose rule attaches to the activity that
 * ActivityScenario starts. Its main clock, moved by advanceTimeBy, drives the countdown, so
 * seconds pass only when the test moves it. Task rows are written through the DAO and read back
 * with stored(). Room's writes land asynchronously, hence the waitUntil polls.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmerel.focustimer.FocusTimerApp
import com.lanmerel.focustimer.clearAppDatabase
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.shows
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun pickedTaskCountsDownPausesResetsAndIsToggledAtZero() {
        val dao = clearAppDatabase().taskDao()
        runBlocking { dao.insertTask(TaskItem(title = "Leer", durationMinutes = 1)) }
        // Fails unless the table holds exactly one task, and always reads the current row.
        fun stored() = runBlocking { dao.getAllTasks().first().single() }

        ActivityScenario.launch(FocusTimerApp::class.java).use {
            rule.onNodeWithText("Sesiones de hoy: 0 de 8").assertIsDisplayed()
            // Home lists the task once Room's flow emits it, on Room's own thread.
            rule.waitUntil { rule.shows("Leer") }
            rule.onNodeWithText("Leer").performClick()
            // Picking the task also flips its stored completion, here from pending to completed.
            rule.waitUntil { stored().isCompleted }

            rule.onNodeWithText("01:00").assertIsDisplayed()
            rule.onNodeWithText("Iniciar").performClick()
            // Ticks start on the frame after the click.
            rule.mainClock.advanceTimeBy(3_100)
            // Three whole seconds have passed since ticking began: 60 − 3 = 57.
            rule.onNodeWithText("00:57").assertIsDisplayed()

            rule.onNodeWithText("Pausar").performClick()
            rule.mainClock.advanceTimeBy(3_000)
            // While paused, three more seconds leave the display unchanged.
            rule.onNodeWithText("00:57").assertIsDisplayed()

            rule.onNodeWithText("Reset").performClick()
            rule.onNodeWithText("01:00").assertIsDisplayed()

            // Marked pending again elsewhere, the task is toggled back to completed at zero.
            runBlocking { dao.updateTask(stored().copy(isCompleted = false)) }
            rule.onNodeWithText("Iniciar").performClick()
            // 61 s covers the full 60 plus the frame before ticking starts; Iniciar showing again
            // means the timer stopped.
            rule.mainClock.advanceTimeBy(61_000)
            rule.onNodeWithText("00:00").assertIsDisplayed()
            rule.onNodeWithText("Iniciar").assertIsDisplayed()
            // The task was set pending before this run, so it reads completed only if reaching
            // zero toggled it.
            rule.waitUntil { stored().isCompleted }
        }
    }

    @Test
    fun startWithoutAPickedTaskLeavesTheClockAlone() {
        clearAppDatabase()
        ActivityScenario.launch(FocusTimerApp::class.java).use {
            // With no picked task, the default 25:00 stays and the button never turns into Pausar.
            rule.onNodeWithText("Iniciar").performClick()
            rule.mainClock.advanceTimeBy(2_000)
            rule.onNodeWithText("25:00").assertIsDisplayed()
            rule.onNodeWithText("Iniciar").assertIsDisplayed()
        }
    }
}
