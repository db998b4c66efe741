/*
 * A class implementing the composable RowScope function type, so an instance can be passed as a
 * RowScope content lambda, such as a Button's. It ignores scope and draws the localized back text.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanmerel.focustimer.R

/**
 * The Stats screen's back label, as ComposableSingletonsTimerScreenKt's backLabel is the Timer's.
 */
internal class StatsScreenBackLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = stringResource(R.string.stats_back_home))
    }
}
