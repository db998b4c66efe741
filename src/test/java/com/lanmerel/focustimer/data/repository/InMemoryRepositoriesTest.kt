/*
 * Exercises three repositories that keep their state in memory. Each repository is built fresh
 * inside its test and read back through its value property after every call. The settings test
 * checks three things: single-field updaters touch one field, updateSettings swaps the whole
 * object, and resetToDefault restores Settings(). The theme test covers selection by id, unlocking
 * and reset. The music test checks that loading the defaults replaces any list set before.
 */
package com.lanmerel.focustimer.data.repository

import com.lanmerel.focustimer.data.model.Settings
import com.lanmerel.focustimer.model.MusicCategory
import com.lanmerel.focustimer.model.MusicTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class InMemoryRepositoriesTest {
    @Test
    fun settingsChangeOneFieldAtATimeAndResetToDefaults() {
        val repository = SettingsRepository()
        repository.updateFocusDuration(50)
        repository.updateSessionsBeforeLongBreak(2)
        repository.toggleSound(false)
        repository.setSelectedTheme(3)
        assertEquals(
            Settings(focusDuration = 50, sessionsBeforeLongBreak = 2, soundEnabled = false, selectedThemeId = 3),
            repository.settings.value
        )
        // Replaces everything: the focus 50, sessions 2, sound off and theme 3 set above fall back
        // to the Settings defaults, as the next assertion shows.
        repository.updateSettings(Settings(longBreakDuration = 30, autoStartNextSession = true))
        repository.updateShortBreakDuration(10)
        assertEquals(Settings(shortBreakDuration = 10, longBreakDuration = 30, autoStartNextSession = true), repository.settings.value)
        repository.resetToDefault()
        assertEquals(Settings(), repository.settings.value)
    }

    @Test
    fun themesAreSelectedByKnownIdUnlockedAndReset() {
        val repository = ThemeRepository()
        // A new repository starts on theme 1, which is the default theme.
        assertEquals(1, repository.selectedTheme.value.id)
        assertTrue(repository.selectedTheme.value.isDefault)

        repository.selectThemeById(3)
        // An id no theme has is expected to be ignored, so theme 3 stays selected.
        repository.selectThemeById(99)
        assertEquals("Océano", repository.selectedTheme.value.name)

        // Unlocking changes the list entry, but selectedTheme keeps the value picked before. That
        // value still reads locked until theme 3 is selected again.
        repository.unlockTheme(3)
        assertTrue(repository.allThemes.single { it.id == 3 }.unlocked)
        assertFalse(repository.allThemes.single { it.id == 2 }.unlocked)
        assertFalse(repository.selectedTheme.value.unlocked)
        repository.selectThemeById(3)
        assertTrue(repository.selectedTheme.value.unlocked)

        // Reset selects theme 1 again and leaves no theme unlocked.
        repository.resetThemes()
        assertEquals(1, repository.selectedTheme.value.id)
        assertFalse(repository.themes.value.any { it.unlocked })
    }

    @Test
    fun musicStartsEmptyAndDefaultsReplaceWhatWasSet() {
        val repository = MusicRepository()
        assertEquals(emptyList<MusicTrack>(), repository.tracks.value)

        repository.setTracks(listOf(MusicTrack(id = "mine", title = "Mine", resourcePath = "raw/mine", category = MusicCategory.PIANO)))
        assertEquals("Mine", repository.getTrackById("mine")?.title)
        // Replaces rather than appends: the track set above is gone, and no default track is in
        // PIANO.
        repository.loadDefaultTracks()
        assertNull(repository.getTrackById("mine"))
        assertEquals(emptyList<MusicTrack>(), repository.getTracksByCategory(MusicCategory.PIANO))

        // The defaults hold exactly one NATURE track, nature_rain, and a track with id lofi_1.
        assertEquals(listOf("nature_rain"), repository.getTracksByCategory(MusicCategory.NATURE).map { it.id })
        assertEquals("Lo-Fi Chill Beats", repository.getTrackById("lofi_1")?.title)
        assertNull(repository.getTrackById("unknown"))
    }
}
