/*
 * A countdown for the timed chest whose tick interval is set by the caller. Each tick shows the
 * remainder as HH:MM:SS in timedChestText and stores now plus the remainder as the chest's end
 * time. On finish it shows the open label, clears the timed chest lock flag, restores the color of
 * the image it was given and asks HomeActivity to refresh chest state.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.ImageView;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.HomeActivity;

import java.util.concurrent.TimeUnit;

public class ChestCountdownTimer extends CountDownTimer {
    private final HomeActivity homeActivity;
    private final ImageView chestImage;

    public ChestCountdownTimer(HomeActivity homeActivity, long millisInFuture, long countDownInterval, ImageView imageView) {
        super(millisInFuture, countDownInterval);
        this.homeActivity = homeActivity;
        this.chestImage = imageView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole days are subtracted from the hours: 90,061,000 ms (25 h 1 m 1 s) gives 25 − 24 = 1
        // hour and shows 01:01:01.
        String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        homeActivity.timedChestText.setText(hms);
        // Storing an absolute end time lets a restarted HomeActivity work out the remainder from
        // the clock.
        homeActivity.prefs.setMillisLeftForTimedChest(System.currentTimeMillis() + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        homeActivity.timedChestText.setText(homeActivity.getString(R.string.open));
        homeActivity.prefs.setShowTimedChestLockUnlock(false);
        HomeActivity.restoreColor(chestImage);
        homeActivity.updateChestState();
    }
}
