/*
 * Holds the theme list and the chosen theme in two in-memory StateFlows that start from
 * DefaultThemes, with the first theme selected. Selection looks up by id in the current list,
 * unlocking rebuilds that list, and resetting restores both defaults.
 */
package com.lanmerel.focustimer.data.repository

import com.lanmerel.focustimer.data.model.DefaultThemes
import com.lanmerel.focustimer.data.model.Theme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ThemeRepository {

    private val _themes = MutableStateFlow(DefaultThemes.themes)
    val themes: StateFlow<List<Theme>> = _themes.asStateFlow()

    /**
     * Throws at construction if DefaultThemes.themes is empty, since first() has no element to
     * return.
     */
    private val _selectedTheme = MutableStateFlow(_themes.value.first())
    val selectedTheme: StateFlow<Theme> = _selectedTheme.asStateFlow()

    val allThemes: List<Theme>
        get() = _themes.value

    fun selectThemeById(id: Int) {
        // An unknown id leaves the current selection unchanged.
        _themes.value.find { it.id == id }?.let {
            _selectedTheme.value = it
        }
    }

    /**
     * The selected theme is not replaced here, so it keeps its old unlocked value until selected
     * again.
     */
    fun unlockTheme(id: Int) {
        val updated = _themes.value.map {
            if (it.id == id) it.copy(unlocked = true) else it
        }
        _themes.value = updated
    }
    fun resetThemes() {
        _themes.value = DefaultThemes.themes
        _selectedTheme.value = _themes.value.first()
    }
}
