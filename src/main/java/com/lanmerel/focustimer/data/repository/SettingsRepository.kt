/*
 * Holds the app settings only in memory as a StateFlow, starting from Settings defaults; each
 * setter copies the current value with one field changed and publishes that new object, so
 * collectors of settings see every change.
 */
package com.lanmerel.focustimer.data.repository

import com.lanmerel.focustimer.data.model.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsRepository {

  private val _settings = MutableStateFlow(Settings())
  val settings = _settings.asStateFlow()

  /**
   * Replaces every field at once, overwriting any single-field changes made before.
   */
  fun updateSettings(newSettings: Settings) {
    _settings.value = newSettings
  }

  fun updateFocusDuration(minutes: Int) {
    _settings.value = _settings.value.copy(focusDuration = minutes)
  }

  fun updateShortBreakDuration(minutes: Int) {
    _settings.value = _settings.value.copy(shortBreakDuration = minutes)
  }

  fun updateLongBreakDuration(minutes: Int) {
    _settings.value = _settings.value.copy(longBreakDuration = minutes)
  }

  fun updateSessionsBeforeLongBreak(count: Int) {
    _settings.value = _settings.value.copy(sessionsBeforeLongBreak = count)
  }

  /**
   * Sets the flag to the passed value instead of flipping it.
   */
  fun toggleSound(enabled: Boolean) {
    _settings.value = _settings.value.copy(soundEnabled = enabled)
  }

  fun toggleVibration(enabled: Boolean) {
    _settings.value = _settings.value.copy(vibrationEnabled = enabled)
  }

  fun setSelectedTheme(id: Int) {
    _settings.value = _settings.value.copy(selectedThemeId = id)
  }

  fun setAutoStartNextSession(enabled: Boolean) {
    _settings.value = _settings.value.copy(autoStartNextSession = enabled)
  }

  /**
   * Restores Settings defaults; since values live only in this object, a new instance also starts
   * from them.
   */
  fun resetToDefault() {
    _settings.value = Settings()
  }
}
