/*
 * Dialog asking the player to rate the app, backed by the apprater shared preferences. onCreate
 * opens the preferences and an editor before onCreateView wires the buttons, so the click handlers
 * find prefsEditor already set. The rate-now button opens the store listing for HomeActivity's
 * package name and stores dontshowagain as true. The later and close buttons put 0 into
 * launch_count and date_firstlaunch, and set dontshowagain only when the check box is ticked.
 * onStart sizes the window to its content on a transparent background.
 */
package app.update;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.thekhaeng.pushdownanim.PushDownAnim;

import app.util2.Feedback;
import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.HomeActivity;

public class RateUsDialogFragment extends DialogFragment {

    /**
     * Taken from HomeActivity when this class is initialised; both store addresses use it as the
     * listing id.
     */
    public static final String packageName = HomeActivity.packageName;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_rate_us, container, false);
        final LinearLayout now_btn = view.findViewById(R.id.now_btn);
        final LinearLayout later_btn = view.findViewById(R.id.later_btn);
        final CheckBox dontAskAgainCheckBox = view.findViewById(R.id.dont_ask_again_check_box);
        final ImageView close_btn = view.findViewById(R.id.close_btn);

        View[] buttons = {close_btn, now_btn, later_btn};
        // Close, now and later shrink to 0.89 of their size while pressed.
        PushDownAnim.setPushDownAnimTo(buttons).setScale(PushDownAnim.MODE_SCALE, 0.89f);

        now_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(requireActivity());
                Feedback.vibrate(requireActivity(), 30);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                // Without an app for the market: scheme, the same listing is opened as a web page.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                if (prefsEditor != null) {
                    // commit writes to storage before returning, so the flag is saved even if the
                    // dialog is torn down right after.
                    prefsEditor.putBoolean("dontshowagain", true);
                    prefsEditor.commit();
                }

                dismiss();
            }
        });

        later_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(requireActivity());
                Feedback.vibrate(requireActivity(), 30);

                if (prefsEditor != null) {
                    // For example, with the box unticked both counters become 0 and dontshowagain
                    // keeps its earlier value; with it ticked, dontshowagain is also set to true.
                    prefsEditor.putLong("launch_count", 0);
                    prefsEditor.putLong("date_firstlaunch", 0);
                    if (dontAskAgainCheckBox.isChecked())
                        prefsEditor.putBoolean("dontshowagain", true);
                    prefsEditor.commit();
                }
                dismiss();
            }
        });
        // Makes the same writes as the later button, so closing is treated the same as choosing
        // later.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(requireActivity());
                Feedback.vibrate(requireActivity(), 30);

                if (prefsEditor != null) {
                    prefsEditor.putLong("launch_count", 0);
                    prefsEditor.putLong("date_firstlaunch", 0);
                    if (dontAskAgainCheckBox.isChecked())
                        prefsEditor.putBoolean("dontshowagain", true);
                    prefsEditor.commit();
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_Dialog);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // WRAP_CONTENT lets the window take the size of the inflated layout rather than the
            // theme's default width, and the transparent background hides the default frame.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three buttons share this one editor, and each commit writes whatever has been put
        // into it.
        this.prefs = requireActivity().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        prefsEditor.apply();

    }
}
