/*
 * Builds SettingsViewModel, TimerViewModel and StatsViewModel directly, with no repository or
 * screen. Each test reads their exposed values after a run of calls.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmerel.focustimer.data.model.Settings
import com.lanmerel.focustimer.data.model.TaskItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Runs on Robolectric's main thread, where viewModelScope applies each change at once. */
@RunWith(AndroidJUnit4::class)
class InMemoryViewModelsTest {
    @Test
    fun settingsViewModelChangesSettingsAndTasksAndResolvesThemeColors() {
        val model = SettingsViewModel()
        // Each updater changes only its own field; the rest keep their Settings defaults.
        model.updateFocusDuration(45)
        model.updateLongBreakDuration(20)
        model.toggleVibration(false)
        assertEquals(Settings(focusDuration = 45, longBreakDuration = 20, vibrationEnabled = false), model.settings.value)
        model.selectTheme(4)
        assertEquals(4, model.selectedThemeId.value)

        val reading = TaskItem(id = 1, title = "Leer", durationMinutes = 25)
        model.addTask(reading)
        model.addTask(TaskItem(id = 2, title = "Correr", durationMinutes = 30))
        model.updateTask(reading.copy(title = "Leer más"))
        // Updating id 9, which no task has, is expected to add nothing, and removing 9 below
        // changes nothing either.
        model.updateTask(TaskItem(id = 9, title = "Nadie", durationMinutes = 5))
        model.removeTask(2)
        model.removeTask(9)
        // Only task 1 remains, under its new title; it kept its id while the title changed.
        assertEquals(listOf(reading.copy(title = "Leer más")), model.tasks.value)

        // Theme 2 yields its colour followed by the same colour at 0.8 alpha, while an unknown id
        // such as 42 gives a fixed pair.
        assertEquals(listOf(Color(0xFF2E7D32), Color(0xFF2E7D32).copy(alpha = 0.8f)), model.getThemeColors(2))
        assertEquals(listOf(Color(0xFF6A82FB), Color(0xFF00C6FF)), model.getThemeColors(42))
    }

    @Test
    fun timerViewModelCountsSessionsAndTakesNewSettings() {
        val model = TimerViewModel()
        model.onSessionCompleted()
        model.onSessionCompleted()
        model.updateSettings(Settings(focusDuration = 50))
        model.selectTheme(2)
        // Neither updateSettings nor selectTheme resets the count of two completed sessions.
        assertEquals(2, model.completedSessions.value)
        assertEquals(50, model.settings.value.focusDuration)
        assertEquals(2, model.selectedThemeId.value)
    }

    @Test
    fun statsViewModelAddsSessionsAndSetsTheTotal() {
        val model = StatsViewModel()
        // A new StatsViewModel starts with a total of 8.
        assertEquals(8, model.totalSessions.value)
        model.addCompletedSession()
        // No argument adds one and an argument adds that many, so 1 + 3 = 4. setTotalSessions then
        // replaces the total rather than adding to it.
        model.addCompletedSession(3)
        model.setTotalSessions(12)
        model.selectTheme(5)
        assertEquals(4, model.completedSessions.value)
        assertEquals(12, model.totalSessions.value)
        assertEquals(5, model.selectedThemeId.value)
    }
}
