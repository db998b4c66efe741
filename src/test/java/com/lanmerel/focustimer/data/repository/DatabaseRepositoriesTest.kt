/*
 * Repository tests against a real Room schema in memory. Each test builds one repository over its
 * DAO, writes through it and reads back the first Flow emission, so every check runs the actual
 * SQL, including TaskDao's local-day delete and StreakDao's increment.
 */
package com.lanmerel.focustimer.data.repository

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmerel.focustimer.data.model.Goal
import com.lanmerel.focustimer.data.model.GoalStatus
import com.lanmerel.focustimer.data.model.GoalType
import com.lanmerel.focustimer.data.model.GoalUnit
import com.lanmerel.focustimer.data.model.Session
import com.lanmerel.focustimer.data.model.SessionType
import com.lanmerel.focustimer.data.model.Streak
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.inMemoryDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class DatabaseRepositoriesTest {
    /**
     * JUnit makes a new instance per test, so each test starts on its own empty database.
     */
    private val db = inMemoryDatabase()

    @After
    fun close() = db.close()

    /**
     * A local-time timestamp at hour on dayOfMonth of one fixed month, with seconds and
     * milliseconds zeroed, so it lines up with the 'localtime' days in TaskDao.
     */
    private fun day(dayOfMonth: Int, hour: Int = 0): Long =
        Calendar.getInstance().apply { set(2026, Calendar.MARCH, dayOfMonth, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    @Test
    fun tasksAreStoredUpdatedToggledAndDeleted() = runBlocking {
        val tasks = TaskRepository(db.taskDao())
        tasks.insertTask(TaskItem(title = "Leer", durationMinutes = 25))
        // Read back so that stored carries the id the database kept, which later comparisons rely
        // on.
        val stored = tasks.getAllTasks().first().single()

        tasks.updateTask(stored.copy(title = "Leer más"))
        // Toggling twice, first to done and then back, shows that toggleTask flips isCompleted
        // whatever its value was.
        tasks.toggleTask(tasks.getAllTasks().first().single())
        assertEquals(stored.copy(title = "Leer más", isCompleted = true), tasks.getAllTasks().first().single())
        tasks.toggleTask(tasks.getAllTasks().first().single())
        assertEquals(false, tasks.getAllTasks().first().single().isCompleted)

        // stored still has the old title, but Room's @Delete matches on primary key alone, so the
        // row is removed anyway.
        tasks.deleteTask(stored)
        assertEquals(emptyList<TaskItem>(), tasks.getAllTasks().first())
    }

    @Test
    fun clearCompletedRemovesOnlyThatDaysCompletedTasks() = runBlocking {
        val tasks = TaskRepository(db.taskDao())
        tasks.insertTask(TaskItem(title = "morning done", durationMinutes = 5, dayTimestamp = day(10, 8), isCompleted = true))
        tasks.insertTask(TaskItem(title = "evening done", durationMinutes = 5, dayTimestamp = day(10, 22), isCompleted = true))
        tasks.insertTask(TaskItem(title = "same day pending", durationMinutes = 5, dayTimestamp = day(10, 9)))
        tasks.insertTask(TaskItem(title = "next day done", durationMinutes = 5, dayTimestamp = day(11, 1), isCompleted = true))

        // Midnight of day 10 selects that whole local day: both done tasks of that day go, while
        // the pending one and the next day's 01:00 one stay.
        tasks.clearCompleted(day(10))

        assertEquals(
            listOf("same day pending", "next day done"),
            tasks.getAllTasks().first().map { it.title }
        )
    }

    @Test
    fun goalsAreFilteredByActiveStatusAndFoundById() = runBlocking {
        val goals = GoalRepository(db.goalDao())
        goals.insertGoal(Goal(type = GoalType.DAILY, targetValue = 4, unit = GoalUnit.SESSIONS))
        goals.insertGoal(Goal(type = GoalType.WEEKLY, targetValue = 120, unit = GoalUnit.MINUTES, status = GoalStatus.EXPIRED))
        val (daily, weekly) = goals.getAllGoals().first()

        // The daily goal, given no status, is expected among the active ones, while the expired
        // weekly goal is not.
        assertEquals(listOf(daily), goals.getActiveGoals().first())
        goals.updateGoal(weekly.copy(status = GoalStatus.ACTIVE, progress = 30))
        assertEquals(listOf(daily, weekly.copy(status = GoalStatus.ACTIVE, progress = 30)), goals.getActiveGoals().first())
        assertEquals(daily, goals.getGoalById(daily.id).first())

        goals.deleteGoal(daily)
        assertNull(goals.getGoalById(daily.id).first())
    }

    @Test
    fun sessionsCompletedAreFilteredAndAllCleared() = runBlocking {
        val sessions = SessionRepository(db.sessionDao())
        val focus = Session(startTime = 0, endTime = 1_500_000, durationMinutes = 25, type = SessionType.FOCUS, date = "2026-03-10")
        sessions.insertSession(focus)
        // A copy with its own id adds a second row; an unchanged id would clash with the first on
        // insert.
        sessions.insertSession(focus.copy(id = "break", type = SessionType.SHORT_BREAK, durationMinutes = 5))
        sessions.updateSession(focus.copy(completed = true))

        assertEquals(listOf(focus.copy(completed = true)), sessions.getCompletedSessions().first())
        assertEquals(2, sessions.getAllSessions().first().size)
        sessions.clearAllSessions()
        assertEquals(emptyList<Session>(), sessions.getAllSessions().first())
    }

    @Test
    fun sessionCompletionCountsEachDayOnceAndKeepsTheBestStreak() = runBlocking {
        val streaks = StreakRepository(db.streakDao())
        streaks.processSessionCompletion(day(10))
        assertEquals(Streak(currentStreak = 1, bestStreak = 1, lastSessionDate = day(10)), streaks.getCurrentStreak().first())

        // A repeat of the same day and an earlier day both leave the streak as it was.
        streaks.processSessionCompletion(day(10))
        streaks.processSessionCompletion(day(9))
        assertEquals(Streak(currentStreak = 1, bestStreak = 1, lastSessionDate = day(10)), streaks.getCurrentStreak().first())

        streaks.processSessionCompletion(day(11))
        assertEquals(Streak(currentStreak = 2, bestStreak = 2, lastSessionDate = day(11)), streaks.getCurrentStreak().first())

        // Reset zeroes only current, so the next completion restarts at 1 while best keeps 2.
        streaks.resetStreak()
        streaks.processSessionCompletion(day(12))
        assertEquals(Streak(currentStreak = 1, bestStreak = 2, lastSessionDate = day(12)), streaks.getCurrentStreak().first())

        streaks.clear()
        assertNull(streaks.getCurrentStreak().first())
    }

    @Test
    fun incrementRaisesTheBestOnlyWhenPassedAndDateIsStored() = runBlocking {
        val streaks = StreakRepository(db.streakDao())
        streaks.upsertStreak(Streak(currentStreak = 2, bestStreak = 3))
        // SQLite's SET reads the old row values: 2 and 3 become 3 and MAX(3, 3) = 3, so best is
        // not raised until it is passed.
        streaks.incrementStreak()
        assertEquals(Streak(currentStreak = 3, bestStreak = 3), streaks.getCurrentStreak().first())
        // From 3 and 3 the next step gives 4 and MAX(3, 4) = 4; the date write leaves both counts
        // alone.
        streaks.incrementStreak()
        streaks.updateLastSessionDate(day(10))
        assertEquals(Streak(currentStreak = 4, bestStreak = 4, lastSessionDate = day(10)), streaks.getCurrentStreak().first())
    }
}
