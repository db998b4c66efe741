/*
 * Breathing patterns with inhale, hold and exhale seconds and a label.
 */
package com.lanmerel.focustimer.model

enum class BreathType(
    val inhaleSeconds: Int,
    val holdSeconds: Int,
    val exhaleSeconds: Int,
    val displayName: String
) {
    BOX_BREATHING(4, 4, 4, "Box Breathing"),
    CALMING_BREATH(4, 2, 6, "Calming Breath"),
    RELAX_BREATH(5, 0, 5, "Relax Breath"),
    ENERGY_BREATH(3, 1, 3, "Energy Breath"),
    DEEP_BREATH(6, 3, 6, "Deep Breath");

    /**
     * Seconds per cycle; CALMING_BREATH gives 4 + 2 + 6 = 12.
     */
    val totalDuration: Int get() = inhaleSeconds + holdSeconds + exhaleSeconds
}
