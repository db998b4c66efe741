/*
 * Holds the timer screen's state in three StateFlows and exposes each one read-only. Each public
 * method writes its flow inside viewModelScope, and collectors see the new value.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanmerel.focustimer.data.model.Settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TimerViewModel : ViewModel() {

    /**
     * These are the default Settings until updateSettings replaces them.
     */
    private val _settings = MutableStateFlow(Settings())
    val settings: StateFlow<Settings> = _settings.asStateFlow()

    private val _completedSessions = MutableStateFlow(0)
    val completedSessions: StateFlow<Int> = _completedSessions.asStateFlow()

    private val _selectedThemeId = MutableStateFlow(0)
    val selectedThemeId: StateFlow<Int> = _selectedThemeId.asStateFlow()

    fun updateSettings(newSettings: Settings) {
        viewModelScope.launch {
            _settings.value = newSettings
        }
    }

    fun onSessionCompleted() {
        viewModelScope.launch {
            // This read-then-write runs on viewModelScope's main dispatcher, so increments do not
            // overlap. Nothing in this class resets the count.
            _completedSessions.value += 1
        }
    }

    /**
     * The id is stored as given, and this class does no range check.
     */
    fun selectTheme(themeId: Int) {
        viewModelScope.launch {
            _selectedThemeId.value = themeId
        }
    }
}
