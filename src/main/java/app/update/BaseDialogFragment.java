/*
 * A DialogFragment with no added behavior, taken as the owner type by ExitAppListener and
 * FragmentDismissListener.
 */
package app.update;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
