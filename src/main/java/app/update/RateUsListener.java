/*
 * Click handler that gives button feedback and opens the store listing for the running app's own
 * package. It tries a market: address first and a web address when no app handles market:, then
 * dismisses the dialog.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util2.Feedback;

public class RateUsListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public RateUsListener(PaheliDialogFragment fragment, Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity);
        Feedback.vibrate(activity, 30);

        // getPackageName gives the installed package, so the listing always matches whichever app
        // is running this code.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }

        dialog.dismiss();
    }
}
