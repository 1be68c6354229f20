package app.listeners;

import android.util.Log;

import in.pribetra.paheligame.activity.PlayActivity;

public class InterstitialLoadHandler extends c.b.b.b.a.z.b_2 {

    public final PlayActivity activity;

    public InterstitialLoadHandler(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object object) {
        // Keeps the loaded interstitial and attaches its full-screen callback.
        c.b.b.b.a.z.a_2 interstitialAd = (c.b.b.b.a.z.a_2) object;
        this.activity.interstitialAd = interstitialAd;
        Log.i(PlayActivity.className, "onAdLoaded");
        // The callback is attached after storing the ad, since its dismiss and failure handlers
        // clear that same field.
        interstitialAd.b(new InterstitialAdCallback(this));
    }

    @Override
    public void a(c.b.b.b.a.m loadAdError) {
        // Loading failed: log the message and drop any old reference.
        Log.i(PlayActivity.className, loadAdError.b);
        this.activity.interstitialAd = null;
    }
}
