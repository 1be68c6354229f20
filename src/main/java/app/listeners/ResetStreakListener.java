/*
 * Moves the play screen on to the next level from a dialog. It restarts the riddle index at 0,
 * advances the level by one, loads it and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.Feedback;

import in.pribetra.paheligame.activity.PlayActivity;

public class ResetStreakListener implements View.OnClickListener {

    public final PlayActivity activity;
    public final Dialog dialog;

    public ResetStreakListener(PlayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Feedback.playButton(activity.appContext);
        Feedback.vibrate(activity.appContext, 30);

        activity.riddleIndex =0;
        activity.level = activity.level + 1;
        // Both fields are changed before loadLevel is called, so level 3 with any riddle index
        // becomes level 4 at index 0.
        activity.loadLevel();
        dialog.dismiss();

    }
}
