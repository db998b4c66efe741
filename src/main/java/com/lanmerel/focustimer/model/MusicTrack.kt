/*
 * Track data; id, title and resourcePath are required, the rest default to artist Unknown,
 * duration 0, non-premium and AMBIENT.
 */
package com.lanmerel.focustimer.model

data class MusicTrack(
    val id: String,
    val title: String,
    val artist: String = "Unknown",
    val durationSeconds: Int = 0,
    val resourcePath: String,
    val isPremium: Boolean = false,
    val category: MusicCategory = MusicCategory.AMBIENT
)
