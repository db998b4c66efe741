// Stand-in for Google's ads SDK, which no registry here serves: no ad network is reached, so
// every load fails with "no fill" and no ad is ever shown (see README).
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
