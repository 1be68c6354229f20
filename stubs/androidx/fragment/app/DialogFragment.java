package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX's DialogFragment, built on the framework DialogFragment. a0 (back-stack
 * id), c0, d0 and e0 (view destroyed, dismissed, shown by the app) are the fields that
 * DialogFragment.show sets, which HomeActivity writes inline.
 */
public class DialogFragment extends android.app.DialogFragment {
    public int a0 = -1;
    public boolean c0;
    public boolean d0;
    public boolean e0;

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
