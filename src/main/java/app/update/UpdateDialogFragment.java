/*
 * Shows an update prompt whose version label and change log come from the static
 * Feedback.appVersion and Feedback.updateMessage, so those must be set before the dialog is shown
 * or their defaults appear. The "now" button opens the store listing for PACKAGE_NAME, and "later"
 * and close only dismiss. Every button click plays the button sound and vibrates before it acts.
 * When the dialog starts, onStart resizes its window to wrap the layout and clears the window
 * background.
 */
package app.update;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.thekhaeng.pushdownanim.PushDownAnim;

import app.util2.Feedback;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.HomeActivity;

public class UpdateDialogFragment extends DialogFragment {
    /**
     * Read once when this class is initialized, so later changes to HomeActivity.packageName are
     * not seen here.
     */
    public static final String PACKAGE_NAME= HomeActivity.packageName;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with the container for layout params but not attached, because the
        // DialogFragment attaches the returned view itself. This uses the activity's inflater, so
        // getActivity() must not be null here.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.dialog_update_app, viewGroup, false);
        LinearLayout lt_now_btn = inflate.findViewById(R.id.now_btn);
        LinearLayout lt_later_btn = inflate.findViewById(R.id.later_btn);
        ImageView close_btn= inflate.findViewById(R.id.close_btn);

        TextView tv_version=inflate.findViewById(R.id.tv_version);
        TextView tv_change_log=inflate.findViewById(R.id.tv_change_log);

        View bubblybuttons[]={close_btn,lt_now_btn,lt_later_btn};

        // pulse animation on the dialog buttons
        PushDownAnim.setPushDownAnimTo(bubblybuttons).setScale(PushDownAnim.MODE_SCALE, 0.89F);

        tv_version.setText(Feedback.appVersion);
        // fromHtml renders any markup in the message as styled text, and plain text passes through
        // unchanged.
        tv_change_log.setText(Html.fromHtml(Feedback.updateMessage));

        lt_now_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(getContext());
                Feedback.vibrate(getContext(),30);
                // The market: scheme opens the store details page for PACKAGE_NAME, or the same
                // page on the web without a store app. Every button plays its sound and 30 ms
                // vibration first.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME));
                try {
                    // The listing opens in a store app when one handles market: links, and
                    // ActivityNotFoundException sends the user to the web URL instead.
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
                }
                // Dismissed only after an activity was started without an exception escaping.
                dismiss();
            }
        });

            lt_later_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Feedback.playButton(getContext());
                    Feedback.vibrate(getContext(),30);
                    dismiss();
                }
            });

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(getContext());
                Feedback.vibrate(getContext(),30);
                dismiss();
            }
        });


            return inflate;
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window is touched
        // only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window sizes to the inflated layout, and its transparent background leaves only
            // the layout's own background visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
