/*
 * Keeps an in-memory track list in a StateFlow that starts empty; loadDefaultTracks or setTracks
 * replaces the whole list, while the lookup methods read its current value once rather than
 * observing it.
 */
package com.lanmerel.focustimer.data.repository

import com.lanmerel.focustimer.model.MusicCategory
import com.lanmerel.focustimer.model.MusicTrack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MusicRepository {

  private val _tracks = MutableStateFlow<List<MusicTrack>>(emptyList())
  val tracks = _tracks.asStateFlow()

  /**
   * Replaces any earlier list with four fixed tracks, one in each of four categories.
   */
  fun loadDefaultTracks() {
    _tracks.value = listOf(
      MusicTrack("ambient_1", "Soft Ambient Flow", "Focus Studio", 180, "raw/ambient_1", category = MusicCategory.AMBIENT),
      MusicTrack("nature_rain", "Rain & Calm", "NatureFX", 300, "raw/rain_loop", category = MusicCategory.NATURE),
      MusicTrack("lofi_1", "Lo-Fi Chill Beats", "LoFi Bank", 240, "raw/lofi_1", category = MusicCategory.LOFI),
      MusicTrack("white_noise", "White Noise", "Focus SoundLab", 600, "raw/white_noise", category = MusicCategory.WHITE_NOISE)
    )
  }

  fun getTracksByCategory(category: MusicCategory): List<MusicTrack> =
    _tracks.value.filter { it.category == category }

  /**
   * Gives the first match, or null when nothing is loaded or no id matches.
   */
  fun getTrackById(id: String): MusicTrack? =
    _tracks.value.find { it.id == id }

  fun setTracks(list: List<MusicTrack>) {
    _tracks.value = list
  }
}
