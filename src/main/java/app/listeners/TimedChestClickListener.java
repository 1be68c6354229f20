/*
 * Handles a tap on the timed chest. On the first tap ever, it stores an end time 8 hours ahead and
 * clears the first-time flag. A locked chest then only shows a toast. An unlocked chest grants a
 * random coin reward, is locked and grayed, starts a one-second countdown from the stored end
 * time, and schedules a reminder. Chest state is refreshed after every tap.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.HomeActivity;
import app.util2.Feedback;
import app.util2.ToastView;
import common.shared.reminder.alarm.AlarmScheduler;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class TimedChestClickListener implements View.OnClickListener {
    private final HomeActivity homeActivity;
    private final ImageView chestImage;

    public TimedChestClickListener(HomeActivity homeActivity, ImageView imageView) {
        this.homeActivity = homeActivity;
        this.chestImage = imageView;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(homeActivity.context);
        Feedback.vibrate(homeActivity.context, 30);

        // The flag is read straight from SharedPreferences with a default of true, so it stays
        // true until it is written false below.
        boolean isFirstTimeOpenTimedChest = homeActivity.prefs.prefs.getBoolean("IS_FIRST_TIME_OPEN_TIMED_CHEST", true);

        if (isFirstTimeOpenTimedChest) {
            // 28,800,000 ms is 8 hours.
            homeActivity.prefs.setMillisLeftForTimedChest(System.currentTimeMillis() + 28800000L);
            homeActivity.prefs.editor.putBoolean("IS_FIRST_TIME_OPEN_TIMED_CHEST", false);
            // commit writes synchronously, so the cleared flag is saved before the click handling
            // continues.
            homeActivity.prefs.editor.commit();
        }

        if (homeActivity.prefs.isShowTimedChestLockUnlock()) {
            new ToastView(homeActivity.context, homeActivity.getString(R.string.chest_locked), Toast.LENGTH_LONG, R.style.level_locked_toast).show();
        } else {
            // The reward is a uniformly random element of Feedback.timedChestCoins.
            homeActivity.addCoins(Feedback.timedChestCoins[new Random().nextInt(Feedback.timedChestCoins.length)]);
            homeActivity.prefs.setShowTimedChestLockUnlock(true);
            HomeActivity.grayOut(chestImage);

            // The stored value is an absolute end time. On the first tap, the value set just above
            // gives a remainder of about 28,800,000 ms.
            homeActivity.timedChestEndTime = homeActivity.prefs.getMillisLeftForTimedChest();
            homeActivity.timedChestRemaining = homeActivity.timedChestEndTime - System.currentTimeMillis();

            // A past end time gives a negative remainder, which is replaced by a full 8 hours.
            if (homeActivity.timedChestRemaining < 0) {
                homeActivity.timedChestRemaining = 28800000L;
            }

            new CountDownTimer(homeActivity.timedChestRemaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 28,800,000 ms gives 8 hours, 480 − 480 = 0 minutes and 0 seconds, shown as
                    // 08:00:00.
                    String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    homeActivity.timedChestText.setText(hms);
                    // Storing now plus the remainder on each tick keeps the end time restorable
                    // after a restart.
                    homeActivity.prefs.setMillisLeftForTimedChest(System.currentTimeMillis() + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    homeActivity.timedChestText.setText(homeActivity.getString(R.string.open));
                    homeActivity.prefs.setShowTimedChestLockUnlock(false);
                    HomeActivity.restoreColor(chestImage);
                    homeActivity.updateChestState();
                }
            }.start();

            // Sets the stored end time to now plus 8 hours; each later tick overwrites it with the
            // timer's own remainder.
            homeActivity.prefs.setMillisLeftForTimedChest(System.currentTimeMillis() + 28800000L);
            // Passes 1 to AlarmScheduler.schedule, where the video chest passes 2, with a trigger
            // time 8 hours ahead.
            AlarmScheduler.schedule(homeActivity.context, 1, System.currentTimeMillis() + 28800000L);

        }

        homeActivity.updateChestState();
    }
}
