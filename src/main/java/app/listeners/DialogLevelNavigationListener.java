/*
 * Leaves the play screen for the level selection screen when a dialog button is pressed, after a
 * click sound and a short vibration, and then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.util2.Feedback;

import in.pribetra.paheligame.activity.LevelActivity;
import in.pribetra.paheligame.activity.PlayActivity;

public class DialogLevelNavigationListener implements View.OnClickListener {
    public final PlayActivity activity;
    public final Dialog dialog;

    public DialogLevelNavigationListener(PlayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Feedback.playButton(activity.appContext);
        Feedback.vibrate(activity.appContext, 30);

        Intent intent = new Intent(activity, LevelActivity.class);
        // With CLEAR_TOP, an existing level screen in the task is brought forward and everything
        // above it, this play screen included, is finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        dialog.dismiss();

    }
}
