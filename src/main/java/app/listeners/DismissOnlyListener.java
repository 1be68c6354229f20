/*
 * Gives a click sound and vibration for a dialog button and then closes the dialog; the activity
 * serves only as the context for that feedback.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.Feedback;

import in.pribetra.paheligame.activity.PlayActivity;

public class DismissOnlyListener  implements View.OnClickListener {
    public final PlayActivity activity;
    public final Dialog dialog;

    public DismissOnlyListener(PlayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity.appContext);
        Feedback.vibrate(activity.appContext, 30);
        dialog.dismiss();
    }
}
