/*
 * Click handler that gives button feedback and opens the privacy policy address held in the string
 * resources in an app that can view it. It then dismisses the dialog.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util2.Feedback;
import in.pribetra.paheligame.R;

public class PrivacyPolicyListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public PrivacyPolicyListener(PaheliDialogFragment fragment, Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity);
        Feedback.vibrate(activity, 30);

        // Keeping the address in resources lets it change without touching this code.
        String url = activity.getString(R.string.privacy_policy_url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
