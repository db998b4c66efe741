/*
 * Provides a single shared composable lambda for use in a RowScope, obtained from
 * StatsScreenBackLabel().
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsStatsScreenKt {
    internal val backLabel: @Composable RowScope.() -> Unit = StatsScreenBackLabel()
}
