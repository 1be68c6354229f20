/*
 * Gives a button sound and a 30 ms vibration through PlayActivity's application context, then
 * dismisses the dialog passed in at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import in.pribetra.paheligame.activity.PlayActivity;
import app.util2.Feedback;

public class CloseDialogClickListener implements View.OnClickListener {

    private final PlayActivity playActivity;
    private final Dialog dialog;

    public CloseDialogClickListener(PlayActivity playActivity, Dialog dialog) {
        this.playActivity = playActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(playActivity.appContext);
        Feedback.vibrate(playActivity.appContext, 30);
        dialog.dismiss();
    }
}
