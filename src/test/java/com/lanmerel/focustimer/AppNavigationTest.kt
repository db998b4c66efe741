/*
 * Robolectric UI tests that drive the real app from launch. One checks that the splash hands over
 * to Home; the other walks from Home to each screen and back, matching on literal texts.
 */
package com.lanmerel.focustimer

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppNavigationTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun mainActivityPassesTheSplashToHomeAfterTheAdGivesUp() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.onNodeWithText("Focus Timer").assertIsDisplayed()
            rule.passSplash()
            rule.onNodeWithText("25:00").assertIsDisplayed()
            // The splash's text must no longer be in the tree at all.
            assertTrue(!rule.shows("Focus Timer"))
            // onActivity runs the check on the main thread against the live activity; no
            // interstitial is held once Home is up.
            scenario.onActivity { assertTrue(it.mInterstitialAd == null) }
        }
    }

    @Test
    fun homeOpensSettingsTimerAndStatsAndEachBackButtonReturnsHome() {
        ActivityScenario.launch(FocusTimerApp::class.java).use {
            rule.onNodeWithText("25:00").assertIsDisplayed()

            // Labels are mixed: "Settings" is a content description while the screens' texts are
            // Spanish strings, so resource changes must be mirrored here.
            rule.onNodeWithContentDescription("Settings").performClick()
            rule.onNodeWithText("Ajustes").assertIsDisplayed()
            rule.onNodeWithText("Volver").performScrollTo().performClick()
            rule.onNodeWithText("25:00").assertIsDisplayed()

            rule.onNodeWithText("Temporizador").performClick()
            // The Timer screen is identified by its session count line, and Home afterwards by its
            // task heading.
            rule.onNodeWithText("0 de 4 sesiones").assertIsDisplayed()
            rule.onNodeWithText("Configuración").performScrollTo().performClick()
            rule.onNodeWithText("Mis tareas").assertIsDisplayed()

            rule.onNodeWithText("Estadísticas").performClick()
            rule.onNodeWithText("Sesiones totales: 8").assertIsDisplayed()
            rule.onNodeWithText("Volver al inicio").performScrollTo().performClick()
            rule.onNodeWithText("Mis tareas").assertIsDisplayed()
        }
    }
}
