/*
 * Renders the start/pause button text from the shared running flag, so the label follows that
 * state wherever the flag is changed.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.lanmerel.focustimer.R

internal class HomeScreenButtonLabel(
    private val isRunning: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        // Reading isRunning.value during composition makes this text recompose on each toggle:
        // true shows pause, false shows start.
        Text(
            text = stringResource(
                if (isRunning.value) R.string.pause else R.string.start
            ),
            fontSize = 20.sp
        )
    }
}
