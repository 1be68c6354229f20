/*
 * A DialogFragment with no added behavior; several listeners take it as their owner type.
 */
package app.update;

import androidx.fragment.app.DialogFragment;

public class PaheliDialogFragment extends DialogFragment {
}
