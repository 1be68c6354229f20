/*
 * Receives the result of HomeActivity's rewarded ad request. On success it stores the ad and, if
 * the video chest is unlocked and a chest dialog has been built, shows it as open and attaches a
 * full-screen callback; a failure is only logged.
 */
package in.pribetra.paheligame.activity;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.listeners.ChestAdCallback;

import in.pribetra.paheligame.R;

public class HomeAdListener extends RewardedAdLoadCallback
{
    public final HomeActivity homeActivity;

    @Override
    public void onAdLoaded(RewardedAd ad) {
        homeActivity.rewardedAd = ad;
        Log.e("TESTING", "onAdLoaded");
        // The chest dialog views exist only after the chest dialog was opened
        if (!homeActivity.prefs.isShowVideoAdChestLockUnlock() && homeActivity.videoChestText != null) {
            homeActivity.videoChestText.setText(homeActivity.getString(R.string.open));
            HomeActivity.restoreColor(homeActivity.chestVideoImage);
        }

        // The callback is set on each newly loaded ad, since every load yields a new RewardedAd.
        homeActivity.rewardedAd.setFullScreenContentCallback(new ChestAdCallback(HomeAdListener.this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("TESTING", "onAdFailedToLoad");
    }

    public HomeAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
