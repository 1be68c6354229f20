/*
 * Handles a tap on the video chest. If prefs mark the chest locked, only a locked toast appears.
 * Otherwise a loaded rewarded ad is shown. With no ad loaded, a load starts, the label shows the
 * loading text, the chest is grayed and the locked toast appears. Chest state is refreshed after
 * every tap.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.HomeActivity;
import app.util2.Feedback;
import app.util2.ToastView;

public class HomeChestClickListener implements View.OnClickListener {

    private final HomeActivity homeActivity;

    public HomeChestClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {

        Feedback.playButton(homeActivity.context);
        Feedback.vibrate(homeActivity.context, 30);

        if (homeActivity.prefs.isShowVideoAdChestLockUnlock()) {
            new ToastView(homeActivity.context, homeActivity.getString(R.string.chest_locked), Toast.LENGTH_LONG, R.style.level_locked_toast).show();
        } else {
            if (homeActivity.rewardedAd != null) {
                // HomeActivity is passed both as the activity that hosts the ad and as the
                // listener told when a reward is earned.
                homeActivity.rewardedAd.show(homeActivity, homeActivity);
            } else {
                // Starting a load here means a later tap can find an ad ready.
                homeActivity.loadRewardedAd(homeActivity);
                Log.e("TESTING", "AD NOT READY!!!");
                homeActivity.videoChestText.setText(R.string.ad_loading);
                HomeActivity.grayOut(homeActivity.chestVideoImage);
                new ToastView(homeActivity.context, homeActivity.getString(R.string.chest_locked), Toast.LENGTH_LONG, R.style.level_locked_toast).show();
            }
        }

        homeActivity.updateChestState();

    }
}
