/*
 * Holds the statistics screen's state in three private MutableStateFlows, each exposed read-only
 * through asStateFlow so that only the methods below can change it. The values start at 0
 * completed, 8 total and theme id 0.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StatsViewModel : ViewModel() {
    private val _completedSessions = MutableStateFlow(0)
    val completedSessions: StateFlow<Int> = _completedSessions.asStateFlow()

    private val _totalSessions = MutableStateFlow(8)
    val totalSessions: StateFlow<Int> = _totalSessions.asStateFlow()

    private val _selectedThemeId = MutableStateFlow(0)
    val selectedThemeId: StateFlow<Int> = _selectedThemeId.asStateFlow()

    /**
     * Adds count to the current value, so a negative count lowers it. With the default count, one
     * call moves 0 to 1.
     */
    fun addCompletedSession(count: Int = 1) {
        viewModelScope.launch {
            _completedSessions.value += count
        }
    }

    fun setTotalSessions(count: Int) {
        viewModelScope.launch {
            _totalSessions.value = count
        }
    }

    fun selectTheme(themeId: Int) {
        viewModelScope.launch {
            _selectedThemeId.value = themeId
        }
    }
}
