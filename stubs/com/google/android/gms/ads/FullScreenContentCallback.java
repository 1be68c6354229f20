package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's full-screen content callback.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * The SDK's callback also has onAdImpression and onAdClicked, which this stub lacks and so
     * never calls.
     */
    public void onAdShowedFullScreenContent() {
    }
}
