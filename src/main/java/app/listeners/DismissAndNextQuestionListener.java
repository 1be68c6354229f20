/*
 * Closes a dialog and loads the next level on the play screen, after the usual button feedback.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.Feedback;

import in.pribetra.paheligame.activity.PlayActivity;

public class DismissAndNextQuestionListener  implements View.OnClickListener {
    public final PlayActivity activity;
    public final Dialog dialog;

    public DismissAndNextQuestionListener(PlayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity.appContext);
        Feedback.vibrate(activity.appContext, 30);
        // loadLevel runs before dismiss, so the new level is set up while the dialog is still on
        // screen.
        activity.loadLevel();
        dialog.dismiss();
    }
}
