/*
 * Provides one shared composable lambda that shows the localized back string as Text inside a
 * RowScope.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanmerel.focustimer.R

object ComposableSingletonsTimerScreenKt {
    /**
     * Created once on first access to the object, so all callers reuse it, while stringResource
     * looks up the text again on each composition.
     */
    internal val backLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.back))
    }
}
