/*
 * Opens the info dialog over the play screen after a click sound and vibration.
 */
package app.listeners;

import android.view.View;

import app.update.InfoDialog;
import app.util2.Feedback;

import in.pribetra.paheligame.activity.PlayActivity;

public class ShowInfoDialogListener implements View.OnClickListener {

    public final PlayActivity activity;

    public ShowInfoDialogListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Feedback.playButton(activity.appContext);
        Feedback.vibrate(activity.appContext, 30);
        // A new InfoDialog is created on every tap.
        new InfoDialog().showMenuDialog(activity);

    }
}
