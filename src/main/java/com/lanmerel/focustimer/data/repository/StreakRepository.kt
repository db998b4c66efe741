/*
 * Reads and writes the streak record through StreakDao; processSessionCompletion decides how a
 * finished session changes it: with no record it creates a streak of 1, a timestamp not newer than
 * the stored date changes nothing, and any newer one adds one.
 */
package com.lanmerel.focustimer.data.repository

import com.lanmerel.focustimer.data.local.StreakDao
import com.lanmerel.focustimer.data.model.Streak
import kotlinx.coroutines.flow.Flow

class StreakRepository(
  private val streakDao: StreakDao
) {
  suspend fun upsertStreak(streak: Streak) {
    streakDao.upsertStreak(streak)
  }

  fun getCurrentStreak(): Flow<Streak?> = streakDao.getCurrentStreak()

  suspend fun resetStreak() {
    streakDao.resetStreak()
  }

  suspend fun incrementStreak() {
    streakDao.incrementStreak()
  }

  suspend fun updateLastSessionDate(date: Long) {
    streakDao.updateLastSessionDate(date)
  }

  suspend fun processSessionCompletion(todayStartTimestamp: Long) {
    val streak = streakDao.getCurrentStreakOnce()

    if (streak == null) {
      streakDao.upsertStreak(
        Streak(
          currentStreak = 1,
          bestStreak = 1,
          lastSessionDate = todayStartTimestamp
        )
      )
      return
    }

    // Already counted for today
    if (todayStartTimestamp <= streak.lastSessionDate) {
      return
    }

    // Example: current 4, best 4 becomes 5 and 5; current 2, best 7 becomes 3 and 7.
    val newStreak = streak.copy(
      currentStreak = streak.currentStreak + 1,
      bestStreak = maxOf(streak.bestStreak, streak.currentStreak + 1),
      lastSessionDate = todayStartTimestamp
    )

    streakDao.upsertStreak(newStreak)
  }

  suspend fun clear() {
    streakDao.clear()
  }
}
