/*
 * Room database over four tables: tasks, goals, sessions and the single streak row. It hands out
 * one DAO per table from a process-wide instance that is built on first use.
 */
package com.lanmerel.focustimer.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanmerel.focustimer.data.model.Goal
import com.lanmerel.focustimer.data.model.Session
import com.lanmerel.focustimer.data.model.Streak
import com.lanmerel.focustimer.data.model.TaskItem

@Database(
    entities = [TaskItem::class, Goal::class, Session::class, Streak::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun taskDao(): TaskDao
    abstract fun goalDao(): GoalDao
    abstract fun sessionDao(): SessionDao
    abstract fun streakDao(): StreakDao

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees an instance another thread has just
         * stored.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /** One instance for the whole app, built on first use. */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock, so two first callers can't both build one.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "focus_timer.db"
                ).build().also { INSTANCE = it }
            }
    }
}
