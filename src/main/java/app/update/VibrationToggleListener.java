/*
 * Click handler that gives button feedback and flips the stored vibration flag held by its
 * SettingsDialogFragment. It then swaps the button icon, hover for on and locked for off.
 */
package app.update;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.util2.Feedback;
import in.pribetra.paheligame.R;

public class VibrationToggleListener implements View.OnClickListener {

    public final ImageView button;
    public final Activity activity;
    public final SettingsDialogFragment fragment;

    public VibrationToggleListener(SettingsDialogFragment fragment, Activity activity, ImageView button) {
        this.fragment = fragment;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity);
        Feedback.vibrate(activity, 30);
        // fragment.settings must be assigned before the first click; the flag is read fresh on
        // every tap, so the icon follows the stored value.
        if (fragment.settings.isShowVibrationOnOff()) {
            fragment.settings.setShowVibrationOnOff(false);
            button.setImageResource(R.drawable.ic_button_vib_locked);
        } else {
            fragment.settings.setShowVibrationOnOff(true);
            button.setImageResource(R.drawable.ic_button_vib_hover);
        }
    }
}
