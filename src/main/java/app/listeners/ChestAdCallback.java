/*
 * Reacts to the full-screen lifecycle of the video chest's rewarded ad, working through the
 * HomeActivity held by the given HomeAdListener. When the ad shows, music pauses, prefs mark the
 * chest locked, the chest image is grayed, and a one-second countdown updates the chest label and
 * keeps the stored end time current. When the countdown finishes, the chest is unlocked and
 * recolored. Dismissing the ad loads the next rewarded ad and resumes music.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import in.pribetra.paheligame.AppController;
import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.HomeAdListener;
import common.shared.reminder.alarm.AlarmScheduler;

import java.util.concurrent.TimeUnit;

/**
 * Full-screen callback of the video chest ad; locks the chest and starts its countdown once the ad is shown.
 */
public class ChestAdCallback extends FullScreenContentCallback {
    /**
     * Every callback reaches prefs, views and ad loading through this listener's homeActivity
     * field.
     */
    private final HomeAdListener outer;

    public ChestAdCallback(HomeAdListener homeAdListener) {
        this.outer = homeAdListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("TESTING", "onAdDismissedFullScreenContent");
        // Preloads the next rewarded ad so a later chest tap can show it without waiting for a
        // load.
        outer.homeActivity.loadRewardedAd(outer.homeActivity);
        AppController.playMusic();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TESTING", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppController.pauseMusic();
        Log.e("TESTING", "onAdShowedFullScreenContent");

        outer.homeActivity.prefs.setShowVideoAdChestLockUnlock(true);
        HomeActivity.grayOut(outer.homeActivity.chestVideoImage);

        // The stored value is an absolute end timestamp despite the getter's name, so subtracting
        // the current time gives what is left; an end 10,000 ms from now yields 10,000.
        outer.homeActivity.videoChestEndTime = outer.homeActivity.prefs.getMillisLeftForVideoChest();
        outer.homeActivity.videoChestRemaining = outer.homeActivity.videoChestEndTime - System.currentTimeMillis();

        // A past end time gives a negative remainder, which is replaced by a full 6 hours
        // (21,600,000 ms).
        if (outer.homeActivity.videoChestRemaining < 0) {
            outer.homeActivity.videoChestRemaining = (6 * 60 * 60 * 1000);
        }

        new CountDownTimer(outer.homeActivity.videoChestRemaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each field is the remainder after removing the larger unit: 3,725,000 ms gives 1
                // hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as 01:02:05; whole
                // days are dropped from the hours.
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                outer.homeActivity.videoChestText.setText(hms);
                // Rewriting the end time on every tick lets a restarted screen resume the
                // countdown from prefs.
                outer.homeActivity.prefs.setMillisLeftForVideoChest(System.currentTimeMillis() + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                outer.homeActivity.videoChestText.setText(outer.homeActivity.getString(R.string.open));
                outer.homeActivity.prefs.setShowVideoAdChestLockUnlock(false);
                HomeActivity.restoreColor(outer.homeActivity.chestVideoImage);
                outer.homeActivity.updateChestState();
            }
        }.start();

        // Sets the stored end time to now plus 6 hours; each later tick overwrites it with the
        // timer's own remainder.
        outer.homeActivity.prefs.setMillisLeftForVideoChest(System.currentTimeMillis() + (6 * 60 * 60 * 1000));

        // Passes 2 to AlarmScheduler.schedule, where the timed chest passes 1, with a trigger time
        // at the same 6-hour mark.
        AlarmScheduler.schedule(outer.homeActivity.context, 2, System.currentTimeMillis() + (6 * 60 * 60 * 1000));
    }
}
