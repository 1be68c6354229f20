/*
 * Receives the result of an interstitial ad load for the play screen. A loaded ad is stored on the
 * activity and given a full-screen callback, which clears the reference again once the ad closes
 * or fails to show. A failed load logs the error message and leaves the activity without an ad.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import in.pribetra.paheligame.activity.PlayActivity;

public class InterstitialLoadHandler extends InterstitialAdLoadCallback {

    public final PlayActivity activity;

    public InterstitialLoadHandler(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Keeps the loaded interstitial and attaches its full-screen callback.
        this.activity.interstitialAd = interstitialAd;
        Log.i(PlayActivity.className, "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Loading failed: log the message and drop any old reference.
        Log.i(PlayActivity.className, loadAdError.getMessage());
        this.activity.interstitialAd = null;
    }
}
