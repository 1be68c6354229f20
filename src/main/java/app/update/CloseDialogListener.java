/*
 * Click handler that plays the button sound and a vibration of 30 through Feedback, then dismisses
 * the Dialog it was built with.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.util2.Feedback;

public class CloseDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity activity;

    public CloseDialogListener(SettingsDialogFragment fragment, Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity);
        Feedback.vibrate(activity, 30);
        dialog.dismiss();
    }
}
