/*
 * Hosts TimerScreen and StatsScreen directly in a test composition, with view models built in the
 * test and no activity or database. Seconds on the timer pass only as the rule's main clock is
 * advanced. Sessions are read back from the view model as well as from the screen's text.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmerel.focustimer.data.model.Settings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TimerAndStatsScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun timerCountsDownTheFocusDurationAndCountsOneSessionAtZero() {
        val model = TimerViewModel()
        // One minute of focus starts at 01:00, and three sessions before the long break give the
        // "0 de 3" label.
        model.updateSettings(Settings(focusDuration = 1, sessionsBeforeLongBreak = 3))
        rule.setContent { TimerScreen(model) }
        rule.onNodeWithText("01:00").assertIsDisplayed()
        rule.onNodeWithText("0 de 3 sesiones").assertIsDisplayed()

        rule.onNodeWithText("Iniciar").performClick()
        rule.mainClock.advanceTimeBy(5_100)
        // 5.1 s leaves 55 s on the clock; the extra 100 ms lets ticking begin.
        rule.onNodeWithText("00:55").assertIsDisplayed()
        rule.onNodeWithText("Pausar").performClick()
        rule.mainClock.advanceTimeBy(5_000)
        // While paused, five more seconds change nothing; Reiniciar then refills the full minute.
        rule.onNodeWithText("00:55").assertIsDisplayed()
        rule.onNodeWithText("Reiniciar").performClick()
        rule.onNodeWithText("01:00").assertIsDisplayed()

        rule.onNodeWithText("Iniciar").performClick()
        // 65 s is more than the 60 left, yet the display stops at 00:00 and counts exactly one
        // session.
        rule.mainClock.advanceTimeBy(65_000)
        rule.onNodeWithText("00:00").assertIsDisplayed()
        rule.onNodeWithText("1 de 3 sesiones").assertIsDisplayed()
        // Stopped at zero: starting again neither runs nor counts another session.
        rule.onNodeWithText("Iniciar").performClick()
        rule.mainClock.advanceTimeBy(3_000)
        assertEquals(1, model.completedSessions.value)
    }

    @Test
    fun statsShowCompletedAndTotalSessions() {
        val model = StatsViewModel()
        // Three completed out of five total appear in the combined label and in each count line.
        model.addCompletedSession(3)
        model.setTotalSessions(5)
        rule.setContent { StatsScreen(model) }
        rule.onNodeWithText("3 de 5 sesiones").assertIsDisplayed()
        rule.onNodeWithText("Sesiones completadas: 3").assertIsDisplayed()
        rule.onNodeWithText("Sesiones totales: 5").assertIsDisplayed()
    }
}
