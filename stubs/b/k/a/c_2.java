package b.k.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment under its obfuscated name: renames onCreateView (E), onStart (M), getActivity
 * (h), getContext (l), startActivity (a0) and dismiss (b0); field b0 is its Dialog.
 */
public class c_2 extends DialogFragment {
    public Dialog b0;

    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return E(inflater, container, savedInstanceState);
    }

    public void M() {
        b0 = getDialog();
        super.onStart();
    }

    @Override
    public void onStart() {
        M();
    }

    public final Activity h() {
        return getActivity();
    }

    public Context l() {
        return getContext();
    }

    public void a0(Intent intent) {
        startActivity(intent);
    }

    public void b0(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }
}
