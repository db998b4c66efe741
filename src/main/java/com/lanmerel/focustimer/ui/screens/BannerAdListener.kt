/*
 * Logs the banner ad lifecycle callbacks it overrides under the AdMobDebug tag, so a banner's
 * load, display and click sequence can be followed in Logcat.
 */
package com.lanmerel.focustimer.ui.screens

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

private class BannerAdListener : AdListener() {
    override fun onAdLoaded() {
        Log.d("AdMobDebug", "Banner cargado correctamente")
    }

    /**
     * Load failures log at error level with the SDK's message, unlike the debug-level callbacks.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("AdMobDebug", "Banner falló al cargar: ${adError.message}")
    }

    override fun onAdOpened() {
        Log.d("AdMobDebug", "Banner abierto (click)")
    }

    override fun onAdClicked() {
        Log.d("AdMobDebug", "Banner clickeado")
    }

    override fun onAdClosed() {
        Log.d("AdMobDebug", "Banner cerrado")
    }

    override fun onAdImpression() {
        Log.d("AdMobDebug", "Banner impresión registrada")
    }
}
