/*
 * A DialogFragment holding the PrefsStore that the toggle listeners read and write through.
 */
package app.update;

import androidx.fragment.app.DialogFragment;

import app.util2.PrefsStore;

public class SettingsDialogFragment extends DialogFragment {
    public PrefsStore settings;
}
