/*
 * Drives HomeViewModel over a TaskRepository backed by an in-memory Room database. The countdown
 * moves by idling Robolectric's main looper for whole seconds instead of waiting. The tests pin
 * how startTimer treats the task it is given: the same task toggles between running and paused,
 * and another task loads that task's duration paused. Reaching zero counts a session, grows the
 * streak and stores the task completed.
 */
package com.lanmerel.focustimer.ui.theme.models

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.data.repository.TaskRepository
import com.lanmerel.focustimer.inMemoryDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class HomeViewModelTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own empty database, which is
     * closed afterwards.
     */
    private val db = inMemoryDatabase()
    private val repository = TaskRepository(db.taskDao())

    @After
    fun close() = db.close()

    /**
     * Reads the first emission of all tasks and fails unless exactly one task has that title.
     */
    private fun stored(title: String) = runBlocking { repository.getAllTasks().first().single { it.title == title } }

    /**
     * Runs the main looper's tasks that fall due within that span, so the one-second ticks fire
     * without real waiting.
     */
    private fun seconds(count: Long) = ShadowLooper.idleMainLooper(count, TimeUnit.SECONDS)

    @Test
    fun countdownToZeroCountsTheSessionGrowsTheStreakAndStoresTheTaskCompleted() {
        runBlocking { repository.insertTask(TaskItem(title = "Leer", durationMinutes = 1)) }
        val model = HomeViewModel(repository)

        // Uses the stored copy, which carries the id Room assigned on insert.
        model.startTimer(stored("Leer"))
        assertEquals("01:00", model.getTimerFormatted())
        seconds(5)
        assertEquals("00:55", model.getTimerFormatted())
        // 5 + 55 = 60 seconds brings the one-minute task to zero.
        seconds(55)

        assertEquals(0, model.remainingSeconds.value)
        assertFalse(model.isRunning.value)
        assertEquals(1, model.completedSessions.value)
        assertEquals(1, model.streak.value.currentStreak)
        // The completed flag is written off the main thread, so this polls real time every 20 ms
        // and gives up after 5 s.
        val end = System.currentTimeMillis() + 5_000
        while (!stored("Leer").isCompleted) {
            check(System.currentTimeMillis() < end) { "task not stored completed" }
            Thread.sleep(20)
        }

        // Starting the same task at zero refills it to 01:00 and runs it rather than pausing, yet
        // counts nothing until it reaches zero again.
        model.startTimer(stored("Leer"))
        assertEquals("01:00", model.getTimerFormatted())
        assertTrue(model.isRunning.value)
        assertEquals(1, model.completedSessions.value)
        assertEquals(1, model.streak.value.currentStreak)
    }

    @Test
    fun dailyGoalProgressCountsUpWithoutMovingTheGoal() {
        val model = HomeViewModel(repository)
        model.setDailyGoal(8)
        // Progress goes from 0 to 1 while the goal stays at 8.
        model.incrementDailyGoalProgress()
        assertEquals(8, model.dailyGoal.value)
        assertEquals(1, model.dailyGoalProgress.value)
    }

    @Test
    fun sameTaskResumesAnotherResetsAndRestartRefills() {
        val model = HomeViewModel(repository)
        val reading = TaskItem(id = 1, title = "Leer", durationMinutes = 1)
        model.startTimer(reading)
        seconds(10)

        // Starting the same task while it runs pauses it, and the remaining time then holds
        // through the idled seconds.
        model.startTimer(reading)
        assertFalse(model.isRunning.value)
        seconds(2)
        val paused = model.remainingSeconds.value
        seconds(5)
        assertEquals(paused, model.remainingSeconds.value)
        // Starting the same task while paused resumes from where it stopped, so 20 s later the
        // remaining time is 20 lower.
        model.startTimer(reading)
        assertTrue(model.isRunning.value)
        assertEquals(paused, model.remainingSeconds.value)
        seconds(20)
        assertEquals(paused - 20, model.remainingSeconds.value)
        // Two calls pause and then resume, so the timer runs on: 10 more seconds make 30 in all.
        model.startTimer(reading)
        model.startTimer(reading)
        seconds(10)
        assertEquals(paused - 30, model.remainingSeconds.value)

        // Another task loads its 2 × 60 = 120 s paused, and the abandoned run counts no session.
        model.startTimer(TaskItem(id = 2, title = "Correr", durationMinutes = 2))
        assertEquals(120, model.remainingSeconds.value)
        assertFalse(model.isRunning.value)
        assertEquals(0, model.completedSessions.value)

        // Now that this is the same task, this call starts it; restartTimer then refills 120 and
        // stops.
        model.startTimer(TaskItem(id = 2, title = "Correr", durationMinutes = 2))
        seconds(7)
        model.restartTimer()
        assertEquals(120, model.remainingSeconds.value)
        assertFalse(model.isRunning.value)
    }
}
