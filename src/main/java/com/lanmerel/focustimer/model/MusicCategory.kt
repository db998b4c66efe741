/*
 * Music categories with display labels, which may differ from names, as LOFI's "Lo-Fi".
 */
package com.lanmerel.focustimer.model

enum class MusicCategory(val displayName: String) {
    AMBIENT("Ambient"),
    NATURE("Nature"),
    LOFI("Lo-Fi"),
    PIANO("Piano"),
    FOCUS("Focus"),
    SLEEP("Sleep"),
    WHITE_NOISE("White Noise"),
    BINAURAL("Binaural Beats")
}
