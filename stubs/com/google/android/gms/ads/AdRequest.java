// Stand-in for Google's ads SDK, which no registry here serves: no ad network is reached, so
// every load fails with "no fill" and no ad is ever shown (see README).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
