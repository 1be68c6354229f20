package app.listeners;

import android.app.Dialog;
import android.view.View;

import in.pribetra.paheligame.activity.HomeActivity;
import app.util2.Feedback;

/**
 * Gives a button sound and a 30 ms vibration through HomeActivity's context, then dismisses the
 * dialog passed in at construction.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    private final HomeActivity homeActivity;
    private final Dialog dialog;

    public DismissDialogClickListener(HomeActivity homeActivity, Dialog dialog) {
        this.homeActivity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(homeActivity.context);
        Feedback.vibrate(homeActivity.context, 30);
        dialog.dismiss();
    }
}
