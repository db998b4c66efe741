/*
 * Opens the settings screen of the launched app on an emptied database and walks tasks through
 * adding, toggling and deleting. After each step it checks both what the screen shows and the rows
 * the DAO returns. addTask fills and saves the add-task dialog, then waits for the new title to
 * appear, since the list refreshes only after Room emits.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmerel.focustimer.FocusTimerApp
import com.lanmerel.focustimer.clearAppDatabase
import com.lanmerel.focustimer.shows
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * hasSetTextAction narrows each match to an editable field showing that text. The duration is
     * replaced rather than typed, so text already in the field does not join the new digits.
     */
    private fun addTask(title: String, duration: String) {
        rule.onNodeWithText("Añadir tarea").performClick()
        rule.onNode(hasSetTextAction() and hasText("Nombre de la tarea")).performTextInput(title)
        rule.onNode(hasSetTextAction() and hasText("Duración (min)")).performTextReplacement(duration)
        rule.onNodeWithText("Guardar tarea").performClick()
        rule.waitUntil { rule.shows(title) }
    }

    @Test
    fun tasksAreAddedToggledAndDeleted() {
        val dao = clearAppDatabase().taskDao()
        ActivityScenario.launch(FocusTimerApp::class.java).use {
            rule.onNodeWithContentDescription("Settings").performClick()
            rule.onNodeWithText("Aún no hay tareas").assertIsDisplayed()

            // Cerrar closes the dialog without saving.
            rule.onNodeWithText("Añadir tarea").performClick()
            rule.onNodeWithText("Cerrar").performClick()
            assertFalse(rule.shows("Guardar tarea"))

            // Saving closes the dialog, and the row shows its duration as "40 minutos".
            addTask("Leer", "40")
            assertFalse(rule.shows("Guardar tarea"))
            rule.onNodeWithText("40 minutos").assertIsDisplayed()
            // A duration that is not a number is stored as 25 minutes, both in the row and in the
            // DAO.
            addTask("Correr", "abc")
            rule.onNodeWithText("25 minutos").assertIsDisplayed()
            val stored = runBlocking { dao.getAllTasks().first() }
            assertEquals(mapOf("Leer" to 40, "Correr" to 25), stored.associate { it.title to it.durationMinutes })

            // Scrolls the first toggle into view before clicking it. Afterwards one task reads
            // Hecha and exactly one stored row is completed.
            rule.onAllNodesWithText("Pendiente")[0].performScrollTo().performClick()
            rule.waitUntil { rule.shows("Hecha") }
            assertEquals(1, runBlocking { dao.getAllTasks().first() }.count { it.isCompleted })

            // onNodeWithText fails when several nodes match, so the second delete waits until only
            // one Eliminar button is left.
            rule.onAllNodesWithText("Eliminar")[0].performScrollTo().performClick()
            rule.waitUntil { rule.onAllNodesWithText("Eliminar").fetchSemanticsNodes().size == 1 }
            rule.onNodeWithText("Eliminar").performScrollTo().performClick()
            rule.waitUntil { rule.shows("Aún no hay tareas") }
            // With both tasks deleted, the empty message returns and the DAO holds no rows.
            assertEquals(emptyList<Any>(), runBlocking { dao.getAllTasks().first() })
        }
    }
}
