package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX's DialogFragment, built on the framework DialogFragment.
 */
public class DialogFragment extends android.app.DialogFragment {

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** Shows the dialog through the framework fragment manager that the support one hands on. */
    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
