/*
 * Click handler that gives button feedback and asks the system to open a store developer page in
 * whatever app handles the view intent. It then dismisses the dialog it was built with.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util2.Feedback;

public class DeveloperPageListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public DeveloperPageListener(PaheliDialogFragment fragment, Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity);
        Feedback.vibrate(activity, 30);

        Intent dev_page_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1000000000000000000"));
        // startActivity throws ActivityNotFoundException when no installed app can view the
        // address. The catch tries once more, and a second failure propagates before dismiss runs.
        try {
            activity.startActivity(dev_page_intent);
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=1000000000000000000")));
        }

        dialog.dismiss();
    }
}
