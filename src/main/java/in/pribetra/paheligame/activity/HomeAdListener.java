package in.pribetra.paheligame.activity;

import android.util.Log;

import c.b.b.b.a.f0.a_2;
import c.b.b.b.a.f0.b_2;
import c.b.b.b.a.m;

import app.listeners.ChestAdCallback;

import in.pribetra.paheligame.R;

/**
 * Receives rewarded-ad load results for HomeActivity.
 */
public class HomeAdListener extends b_2
{
    public final HomeActivity homeActivity;

    @Override
    public void b(Object o) {
        // Kept on the activity so the chest click handler can show it later.
        homeActivity.rewardedAd = (a_2) o;
        Log.e("TESTING", "onAdLoaded");
        // The chest dialog views exist only after the chest dialog was opened
        if (!homeActivity.prefs.isShowVideoAdChestLockUnlock() && homeActivity.videoChestText != null) {
            homeActivity.videoChestText.setText(homeActivity.getString(R.string.open));
            HomeActivity.restoreColor(homeActivity.chestVideoImage);
        }

        // Attaches ChestAdCallback to this loaded ad. Every newly loaded ad gets its own callback.
        homeActivity.rewardedAd.b(new ChestAdCallback(HomeAdListener.this));
    }

    @Override
    public void a(m error) {
        Log.e("TESTING", "onAdFailedToLoad");
    }

    public HomeAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
