/*
 * Helpers shared by the app's Robolectric tests: stepping the app's clocks until a condition
 * holds, text lookups, and getting either an emptied app database or a fresh in-memory one.
 */
package com.lanmerel.focustimer

import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lanmerel.focustimer.data.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Lets time pass on both clocks the app runs on, Compose's (effects) and the main looper's
 * (lifecycleScope, ad callbacks), until condition holds; the splash's ad wait also counts real
 * time, so each step sleeps a little.
 */
fun ComposeTestRule.passTimeUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // The deadline is wall-clock time. The condition is tested first, so one already true
        // returns at once, and a missed deadline throws IllegalStateException with this message.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        mainClock.advanceTimeBy(250)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

fun SemanticsNodeInteractionsProvider.shows(text: String) =
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Home is up once its streak header's settings button is. */
fun ComposeTestRule.passSplash() = passTimeUntil {
    onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty()
}

/** The app's own database, emptied: AppDatabase keeps one instance for the whole test run. */
fun clearAppDatabase(): AppDatabase {
    val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
    // Room refuses clearAllTables on the main thread, so it runs on an IO thread and the test
    // blocks until it is done.
    runBlocking(Dispatchers.IO) { db.clearAllTables() }
    return db
}

/**
 * Each call builds a separate database kept in memory until it is closed, and allows queries from
 * the main thread.
 */
fun inMemoryDatabase(): AppDatabase =
    Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

