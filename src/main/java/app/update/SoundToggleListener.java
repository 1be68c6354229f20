/*
 * Click handler that flips the stored sound flag in its SettingsDialogFragment's settings. It
 * shows the hover icon for on and the locked icon for off, plays no click feedback, and needs no
 * Activity.
 */
package app.update;

import android.view.View;
import android.widget.ImageView;

import in.pribetra.paheligame.R;

public class SoundToggleListener implements View.OnClickListener {

    public final ImageView button;
    public final SettingsDialogFragment fragment;

    public SoundToggleListener(SettingsDialogFragment fragment, ImageView button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // fragment.settings must be assigned before the first click, since it is read here on
        // every tap.
        if (fragment.settings.isShowSoundOnOff()) {
            fragment.settings.setShowSoundOnOff(false);
            button.setImageResource(R.drawable.ic_button_sound_locked);
        } else {
            fragment.settings.setShowSoundOnOff(true);
            button.setImageResource(R.drawable.ic_button_sound_hover);
        }
    }
}
