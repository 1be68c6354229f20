/*
 * Builds a share message from two string resources placed around the current riddle text, a
 * character built from a Unicode code point, and a Play Store link for HomeActivity.packageName.
 * It then opens the system chooser for a plain-text ACTION_SEND intent, with the app name as
 * subject.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.PlayActivity;
import app.util2.Feedback;

public class ShareClickListener implements View.OnClickListener {
    private final PlayActivity playActivity;

    public ShareClickListener(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void onClick(View v) {

        Feedback.playButton(playActivity.appContext);
        Feedback.vibrate(playActivity.appContext, 30);

        Context shareCtx = playActivity.appContext;
        String extra = playActivity.riddleText;
        String pkg = HomeActivity.packageName;

        String shareText = shareCtx.getString(R.string.share_text1) + extra + shareCtx.getString(R.string.share_text2)
                + new String(Character.toChars(0x1F447))
                + "\nhttps://play.google.com/store/apps/details?id="
                + pkg;

        String shareSubject = shareCtx.getString(R.string.app_name);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // createChooser makes the user pick the target app on every share, under the title "Ask a
        // Friend".
        shareCtx.startActivity(Intent.createChooser(intent, "Ask a Friend"));
    }
}
