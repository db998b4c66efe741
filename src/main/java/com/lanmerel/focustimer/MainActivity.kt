/*
 * Starts the Mobile Ads SDK, begins loading an interstitial ad, and shows a Compose splash screen
 * that can request the ad before the navigation scaffold replaces it. Loading and showing share
 * mInterstitialAd: the load callback fills or clears it, and showInterstitial polls it for up to
 * three seconds, then either shows the ad or calls the caller's callback at once. Dismissal or a
 * failed show clears the field, so each loaded ad is shown at most once, and nothing here requests
 * another load.
 */
package com.lanmerel.focustimer

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.lanmerel.focustimer.navigation.AppNavigation
import com.lanmerel.focustimer.ui.theme.FocusTimerTheme
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    /**
     * Null until a load succeeds, and set back to null after a failed load, a dismissal or a
     * failed show; showInterstitial reads it.
     */
    var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        MobileAds.initialize(this) { Log.d("AdMobDebug", "MobileAds inicializado: $it") }

        // Loading starts before setContent, so the ad has the splash period plus the polling
        // window to arrive.
        loadInterstitialAd()

        setContent {
            FocusTimerTheme {
                // Held in composition; once it is false, the splash branch leaves composition and
                // the scaffold takes its place.
                var showSplash by remember { mutableStateOf(true) }

                if (showSplash) {
                    // remember keeps one lambda instance across recompositions; it forwards the
                    // splash's completion callback to showInterstitial.
                    val onShowAd = remember {
                        { onInterstitialFinished: () -> Unit -> showInterstitial { onInterstitialFinished() } }
                    }
                    SplashScreen(
                        onTimeout = { showSplash = false },
                        showInterstitial = onShowAd
                    )
                } else {
                    // Created only after the splash ends, so the navigation state starts when the
                    // scaffold first composes.
                    val navController = rememberNavController()
                    // The Scaffold's innerPadding is passed to AppNavigation because
                    // enableEdgeToEdge lets content draw behind the system bars.
                    Scaffold(
                        modifier = Modifier.fillMaxSize()
                    ) { innerPadding ->
                        AppNavigation(navController, Modifier.padding(innerPadding))
                    }
                }
            }
        }
    }

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Runs asynchronously; if it fires after showInterstitial's poll has timed out,
                // the ad is stored but that call does not show it.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    Log.d("AdMobDebug", "Interstitial cargado correctamente")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    Log.e("AdMobDebug", "Fallo al cargar interstitial: ${adError.message}")
                }
            }
        )
    }

    fun showInterstitial(onFinished: () -> Unit) {
        // Runs in lifecycleScope, so if the activity is destroyed during the wait, the coroutine
        // is cancelled and onFinished is not called.
        lifecycleScope.launch {
            // Espera hasta que el intersticial esté cargado, máximo 3 segundos
            val startTime = System.currentTimeMillis()
            val timeout = 3000L // 3 segundos
            val checkInterval = 200L

            // Checks every 200 ms, so there are at most about 15 checks. For example, an ad that
            // loads at 1.1 s is seen at the check near 1.2 s. If no ad has loaded by 3000 ms, the
            // loop exits with the field still null.
            while (mInterstitialAd == null && System.currentTimeMillis() - startTime < timeout) {
                delay(checkInterval)
            }

            if (mInterstitialAd != null) {
                // The callback is attached before show, so both dismissal and a failed show clear
                // the field and return control through onFinished.
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("AdMobDebug", "Intersticial cerrado")
                        mInterstitialAd = null
                        onFinished()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("AdMobDebug", "Error al mostrar interstitial: ${adError.message}")
                        mInterstitialAd = null
                        onFinished()
                    }

                    // Only logs; onFinished waits for dismissal and is not called when the ad
                    // appears.
                    override fun onAdShowedFullScreenContent() {
                        Log.d("AdMobDebug", "Intersticial mostrado correctamente")
                    }
                }
                Log.d("AdMobDebug", "Mostrando interstitial...")
                mInterstitialAd?.show(this@MainActivity)
            } else {
                Log.d("AdMobDebug", "Interstitial no disponible, continuando...")
                // With no ad, the callback runs immediately, so the caller waits no longer than
                // the timeout.
                onFinished()
            }
        }
    }
}
