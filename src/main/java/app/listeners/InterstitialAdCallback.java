/*
 * Reacts to an interstitial ad's full-screen events for the activity that loaded it, which it
 * reaches through the load handler. Showing the ad pauses the app music and dismissing it resumes
 * the music. Dismissal and a failed show both clear the activity's ad reference, since an
 * interstitial can be shown only once.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import in.pribetra.paheligame.AppController;

public class InterstitialAdCallback extends FullScreenContentCallback {

    public final InterstitialLoadHandler owner;

    public InterstitialAdCallback(InterstitialLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        // Music resumes only here after a dismissal, not after a failed show.
        AppController.playMusic();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
        AppController.pauseMusic();
    }

}
