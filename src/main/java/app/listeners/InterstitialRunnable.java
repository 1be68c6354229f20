/*
 * Shows PlayActivity's interstitial ad if one is held and otherwise only logs. As a Runnable, it
 * can be posted so the ad is shown later.
 */
package app.listeners;

import android.util.Log;

import in.pribetra.paheligame.activity.PlayActivity;

public final class InterstitialRunnable implements Runnable {

    private final PlayActivity playActivity;

    public InterstitialRunnable(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public final void run() {
        if (playActivity.interstitialAd != null) {
            playActivity.interstitialAd.show(playActivity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
