/*
 * Keeps the settings screen's state in memory as four state flows that the UI reads through
 * read-only views: timer settings, the theme list, the selected theme id and the task list. Each
 * update method launches a coroutine on the view model scope. It then replaces the flow's whole
 * value with a new object built by copy, list plus, map or filter, so collectors get a new value
 * on each change.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmerel.focustimer.data.model.DefaultThemes
import com.lanmerel.focustimer.data.model.Settings
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.data.model.Theme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel : ViewModel() {
    
    private val _settings = MutableStateFlow(Settings())
    val settings: StateFlow<Settings> = _settings.asStateFlow()
    
    /**
     * Nothing in this class reassigns the theme list, so theme lookups always search the default
     * themes.
     */
    private val _themes = MutableStateFlow(DefaultThemes.themes)
    val themes: StateFlow<List<Theme>> = _themes.asStateFlow()
    
    /**
     * Before any selectTheme call, the selected id is 0.
     */
    private val _selectedThemeId = MutableStateFlow(0)
    val selectedThemeId: StateFlow<Int> = _selectedThemeId.asStateFlow()
    
    private val _tasks = MutableStateFlow<List<TaskItem>>(emptyList())
    val tasks: StateFlow<List<TaskItem>> = _tasks.asStateFlow()
    
    fun updateFocusDuration(minutes: Int) {
        viewModelScope.launch {
            _settings.value = _settings.value.copy(focusDuration = minutes)
        }
    }
    
    fun updateShortBreakDuration(minutes: Int) {
        viewModelScope.launch {
            _settings.value = _settings.value.copy(shortBreakDuration = minutes)
        }
    }
    
    fun updateLongBreakDuration(minutes: Int) {
        viewModelScope.launch {
            _settings.value = _settings.value.copy(longBreakDuration = minutes)
        }
    }
    
    fun updateSessionsBeforeLongBreak(count: Int) {
        viewModelScope.launch {
            _settings.value = _settings.value.copy(sessionsBeforeLongBreak = count)
        }
    }
    
    fun toggleSound(enabled: Boolean) {
        viewModelScope.launch {
            _settings.value = _settings.value.copy(soundEnabled = enabled)
        }
    }
    
    fun toggleVibration(enabled: Boolean) {
        viewModelScope.launch {
            _settings.value = _settings.value.copy(vibrationEnabled = enabled)
        }
    }
    
    fun selectTheme(themeId: Int) {
        viewModelScope.launch {
            _selectedThemeId.value = themeId
        }
    }
    
    fun addTask(task: TaskItem) {
        viewModelScope.launch {
            // No duplicate-id check is made, so a later updateTask or removeTask acts on every
            // task that shares the id.
            _tasks.value = _tasks.value + task
        }
    }
    
    fun updateTask(task: TaskItem) {
        viewModelScope.launch {
            // Every task whose id matches is replaced; an unknown id leaves the list's contents as
            // they were.
            _tasks.value = _tasks.value.map { if (it.id == task.id) task else it }
        }
    }
    
    fun removeTask(taskId: Int) {
        viewModelScope.launch {
            // Drops all tasks with the id; an unknown id removes nothing.
            _tasks.value = _tasks.value.filter { it.id != taskId }
        }
    }
    
    fun saveSettings() {
        viewModelScope.launch {
            println("Settings guardados: $_settings")
        }
    }
    
    fun getThemeColors(themeId: Int): List<Color> {
        // find returns the first theme with the id.
        val theme = _themes.value.find { it.id == themeId }
        // The result is primary then secondary; when no theme matches, a fixed two-color pair is
        // returned instead.
        return theme?.let {
            listOf(it.primaryColor, it.secondaryColor)
        } ?: listOf(
            Color(0xFF6A82FB),
            Color(0xFF00C6FF)
        )
    }
}
