/*
 * Click handler that gives button feedback, finishes the given Activity, and then dismisses the
 * Dialog shown on it.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.util2.Feedback;

public class ExitAppListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity activity;

    public ExitAppListener(BaseDialogFragment fragment, Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity);
        Feedback.vibrate(activity, 30);

        // finish only requests closing, so the dialog's window still exists when dismiss runs
        // next.
        activity.finish();
        dialog.dismiss();
    }
}
