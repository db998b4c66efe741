/*
 * Splash step of the app's start: the caller supplies both what shows the ad and what follows it,
 * so this screen never navigates by itself.
 */
package com.lanmerel.focustimer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Shows the app's name for a moment, then hands over to showInterstitial once; onTimeout runs when
 * the interstitial is done.
 */
@Composable
fun SplashScreen(
    onTimeout: () -> Unit,
    showInterstitial: (() -> Unit) -> Unit
) {
    // Keyed on Unit, the wait starts once when the splash enters composition and is cancelled if
    // it leaves first, so recompositions never restart the 1500 ms.
    LaunchedEffect(Unit) {
        delay(1500)
        showInterstitial { onTimeout() }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.app_name),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 36.sp
        )
    }
}
