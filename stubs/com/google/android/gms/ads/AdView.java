// Stand-in for Google's ads SDK, which no registry here serves: no ad network is reached, so
// every load fails with "no fill" and no ad is ever shown (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** An empty view: a banner load reports its failure to the listener set by then. */
public final class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is kept but never read and can be set again, whereas the SDK's AdView throws once a
     * size is already set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // 3 is the SDK's code for "no fill": the network had no ad to serve.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        });
    }

    /** Drops the listener, the only thing a banner here holds on to. */
    public void destroy() {
        adListener = null;
    }
}
