/*
 * Counts down the video chest. Each tick writes HH:MM:SS into videoChestText and stores now plus
 * the remainder as the chest's end time. On finish it only clears the video chest lock flag and
 * calls updateChestState; unlike the timer in ChestAdCallback, it does not set the open label or
 * restore the image color itself.
 */
package app.listeners;

import android.os.CountDownTimer;

import in.pribetra.paheligame.activity.HomeActivity;

import java.util.concurrent.TimeUnit;

public class HomeCountdownTimer extends CountDownTimer {
    private final HomeActivity homeActivity;

    public HomeCountdownTimer(HomeActivity homeActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.homeActivity = homeActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 7,384,000 ms gives 2 hours, 123 − 120 = 3 minutes and 7384 − 7380 = 4 seconds, shown as
        // 02:03:04.
        String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        homeActivity.videoChestText.setText(hms);
        homeActivity.prefs.setMillisLeftForVideoChest(System.currentTimeMillis() + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        homeActivity.prefs.setShowVideoAdChestLockUnlock(false);
        homeActivity.updateChestState();

    }
}
