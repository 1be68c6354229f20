package app.listeners;

import android.util.Log;

import in.pribetra.paheligame.AppController;

/**
 * Interstitial full-screen callback. Both dismissal and failure clear the activity's reference.
 * Nothing here requests a new interstitial.
 */
public class InterstitialAdCallback extends c.b.b.b.a.l {

    public final InterstitialLoadHandler owner;

    public InterstitialAdCallback(InterstitialLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        AppController.playMusic();
    }

    @Override
    public void b(c.b.b.b.a.a_2 adError) {
        // Called when fullscreen content failed to show.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
        AppController.pauseMusic();
    }

}
