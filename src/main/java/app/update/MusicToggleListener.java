/*
 * Click handler for the music button of a SettingsDialogFragment. It gives button feedback, flips
 * the stored music flag in the fragment's settings, and pauses or resumes music through
 * AppController. It shows the locked icon for off and the hover icon for on.
 */
package app.update;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.util2.Feedback;
import in.pribetra.paheligame.AppController;
import in.pribetra.paheligame.R;

public class MusicToggleListener implements View.OnClickListener {

    public final ImageView button;
    public final Activity activity;
    public final SettingsDialogFragment fragment;

    public MusicToggleListener(SettingsDialogFragment fragment, Activity activity, ImageView button) {
        this.fragment = fragment;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        Feedback.playButton(activity);
        Feedback.vibrate(activity, 30);
        // fragment.settings must be assigned before the first click, since it is read on every
        // tap.
        if (fragment.settings.isShowMusicOnOff()) {
            fragment.settings.setShowMusicOnOff(false);
            AppController.pauseMusic();
            button.setImageResource(R.drawable.ic_button_music_locked);
        } else {
            fragment.settings.setShowMusicOnOff(true);
            AppController.playMusic();
            button.setImageResource(R.drawable.ic_button_music_hover);
        }
    }
}
