/*
 * Pins the total duration of two breath types: 12 for CALMING_BREATH and 10 for RELAX_BREATH.
 */
package com.lanmerel.focustimer.model

import org.junit.Assert.assertEquals
import org.junit.Test

class BreathTypeTest {
    @Test
    fun totalDurationAddsInhaleHoldAndExhale() {
        assertEquals(12, BreathType.CALMING_BREATH.totalDuration)
        assertEquals(10, BreathType.RELAX_BREATH.totalDuration)
    }
}
