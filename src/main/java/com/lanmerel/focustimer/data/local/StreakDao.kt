/*
 * Room access to the streak row. The row is written whole by upsert or field by field by the
 * UPDATE queries, which touch every row and so change nothing while the table is empty.
 */
package com.lanmerel.focustimer.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.lanmerel.focustimer.data.model.Streak
import kotlinx.coroutines.flow.Flow

/**
 * The streak is a single row; Streak's id defaults to 1.
 */
@Dao
interface StreakDao {
    @Upsert
    suspend fun upsertStreak(streak: Streak)

    @Query("SELECT * FROM streak LIMIT 1")
    fun getCurrentStreak(): Flow<Streak?>

    /**
     * Same query read once, for code that needs the value now rather than a stream.
     */
    @Query("SELECT * FROM streak LIMIT 1")
    suspend fun getCurrentStreakOnce(): Streak?

    @Query("UPDATE streak SET currentStreak = 0")
    suspend fun resetStreak()

    /** The best streak follows the current one up, as in StreakRepository. */
    @Query("UPDATE streak SET currentStreak = currentStreak + 1, bestStreak = MAX(bestStreak, currentStreak + 1)")
    suspend fun incrementStreak()

    @Query("UPDATE streak SET lastSessionDate = :date")
    suspend fun updateLastSessionDate(date: Long)

    @Query("DELETE FROM streak")
    suspend fun clear()
}
