// Stand-in for Google's ads SDK, which no registry here serves: no ad network is reached, so
// every load fails with "no fill" and no ad is ever shown (see README).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdImpression() {}
}
