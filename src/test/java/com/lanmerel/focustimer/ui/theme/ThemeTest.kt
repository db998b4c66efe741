/*
 * Checks the theme helpers without any screen, then composes FocusTimerTheme alone to read the
 * ColorScheme it provides. Theme ids map to palettes, with ThemeOcean for ids outside those known.
 * Hours map to gradient brushes by band. A three-colour palette gives its own scheme, while a
 * two-colour one falls back to the base scheme.
 */
package com.lanmerel.focustimer.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun themeColorsByIdFallBackToOcean() {
        // Ids 1, 4 and 6 map to their own palettes, while 0 and 7 fall back to ThemeOcean, the
        // same palette as id 1.
        assertEquals(ThemeOcean, getThemeColors(1))
        assertEquals(ThemeGalaxy, getThemeColors(4))
        assertEquals(ThemeMint, getThemeColors(6))
        assertEquals(ThemeOcean, getThemeColors(0))
        assertEquals(ThemeOcean, getThemeColors(7))
    }

    @Test
    fun gradientFollowsTheHourBands() {
        // The hours sit on band edges: 5–11 sunrise, 12–16 ocean, 17–19 sunset. Every other hour,
        // including 24 and −1, is night.
        val bands = mapOf(
            Gradients.sunrise to listOf(5, 11),
            Gradients.ocean to listOf(12, 16),
            Gradients.sunset to listOf(17, 19),
            Gradients.night to listOf(4, 20, 23, 24, -1)
        )
        // The message names the hour that failed.
        bands.forEach { (brush, hours) -> hours.forEach { assertEquals("hour $it", brush, Gradients.getGradientForHour(it)) } }
    }

    /**
     * Reads the scheme from inside the theme's content. waitForIdle makes sure that composition
     * has run before the lateinit value is returned, which would otherwise throw.
     */
    private fun schemeOf(darkTheme: Boolean, palette: List<Color>?): ColorScheme {
        lateinit var scheme: ColorScheme
        rule.setContent { FocusTimerTheme(darkTheme, palette) { scheme = MaterialTheme.colorScheme } }
        rule.waitForIdle()
        return scheme
    }

    @Test
    fun paletteOfThreeColoursGivesALightSchemeEvenInDarkMode() {
        // Three colours map to primary, secondary, and both background and surface, with white on
        // primary, even though darkTheme is true.
        val scheme = schemeOf(darkTheme = true, palette = ThemeSunset)
        assertEquals(ThemeSunset[0], scheme.primary)
        assertEquals(ThemeSunset[1], scheme.secondary)
        assertEquals(ThemeSunset[2], scheme.background)
        assertEquals(ThemeSunset[2], scheme.surface)
        assertEquals(Color.White, scheme.onPrimary)
        // FocusTimerTheme also leaves the scheme it built in currentThemeColors.
        assertEquals(scheme, currentThemeColors)
    }

    @Test
    fun shorterPaletteFallsBackToTheBaseScheme() {
        // Two colours are not enough, so dark mode falls back to the dark base colours.
        val scheme = schemeOf(darkTheme = true, palette = ThemeSunset.take(2))
        assertEquals(PrimaryDark, scheme.primary)
        assertEquals(BackgroundDark, scheme.background)
    }

    @Test
    fun noPaletteInLightModeGivesTheLightScheme() {
        // With no palette and light mode, the light base scheme applies.
        assertEquals(PrimaryLight, schemeOf(darkTheme = false, palette = null).primary)
    }
}
