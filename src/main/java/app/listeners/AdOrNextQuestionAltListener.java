/*
 * Handles a dialog button that offers a rewarded ad. It plays click feedback, then shows the ad if
 * one is loaded, or else requests a new ad and shows a toast. Finally it closes the dialog and
 * sets the activity's pending reward to the coins type.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util2.Feedback;
import app.util2.ToastView;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.PlayActivity;

public class AdOrNextQuestionAltListener  implements View.OnClickListener{

    public final PlayActivity activity;
    public final Dialog dialog;

    public AdOrNextQuestionAltListener(PlayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Feedback.playButton(activity.appContext);
        Feedback.vibrate(activity.appContext, 30);
        if (activity.rewardedAd != null) {
            // The activity is passed both as the host and as the listener that receives the earned
            // reward.
            activity.rewardedAd.show(activity, activity);
        } else {
            activity.loadRewardedAd(activity);
            Log.e("TESTING3", "AD NOT READY!!!");
            String message = activity.getString(R.string.ad_not_ready);
            new ToastView(activity.appContext, message, Toast.LENGTH_LONG, R.style.ad_not_ready).show();
        }
        // Runs after either branch, so the dialog closes even when no ad was ready.
        dialog.dismiss();
        // Unlike AdOrNextQuestionListener, no level is loaded here. Only the pending reward is
        // marked as the coins type, which pays 125 coins.
        activity.pendingRewardType = activity.REWARD_COINS_TYPE;

    }



}
