/*
 * Gives the app short sound effects, vibration and a flashing text colour, each controlled by the
 * user's sound or vibration setting. It also holds static values that other screens read: the
 * version and change log shown by the update dialog, and two coin reward tables. All five play
 * methods share one pattern: create a player for one raw resource, start it, and let completion
 * release it. Any exception during playback is printed and swallowed, so a sound failure never
 * reaches the caller.
 */
package app.util2;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.TextView;

import in.pribetra.paheligame.R;

/**
 * Static sound, vibration and animation helpers. Each call builds a new PrefsStore, so toggling
 * sound or vibration takes effect on the next call. Each sound's player is released once it has
 * played.
 */
public class Feedback {

    /**
     * Placeholder values shown until other code assigns the real version and message.
     */
    public static String appVersion="0.0.0";
    public static String updateMessage="Download Latest Version from Google Play Store";
    /**
     * Cached on the first vibrate call and reused by every later call.
     */
    public static Vibrator vibrator;
    /**
     * Six rewards each, rising by 5: from 75 to 100 for timed chests and from 50 to 75 for video
     * chests.
     */
    public static final int[] timedChestCoins = {75, 80, 85, 90, 95, 100};
    public static final int[] videoChestCoins = {50, 55, 60, 65, 70, 75};

    public static void playCoins(Context context){

        PrefsStore prefsStore=new PrefsStore(context);


        if (prefsStore.isShowSoundOnOff()) {
            try {
                // MediaPlayer.create returns null when it fails, and the NullPointerException that
                // follows is caught below, so no sound plays.
                MediaPlayer mp = MediaPlayer.create(context, R.raw.coins);
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp=MediaPlayer.create(context, R.raw.coins);
                }

                // Releasing on completion frees the player without keeping a reference to it.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    public static void playLevelFinished(Context context){
        PrefsStore prefsStore=new PrefsStore(context);


        if (prefsStore.isShowSoundOnOff()) {
            try {
                MediaPlayer mp = MediaPlayer.create(context, R.raw.level_finished);
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp=MediaPlayer.create(context, R.raw.level_finished);
                }

                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    public static void playButton(Context context){
        PrefsStore prefsStore=new PrefsStore(context);


        if (prefsStore.isShowSoundOnOff()) {
            try {
                MediaPlayer mp = MediaPlayer.create(context, R.raw.button);
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp=MediaPlayer.create(context, R.raw.button);
                }

                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    public static void playPopSfx(Context context){
        PrefsStore prefsStore=new PrefsStore(context);


        if (prefsStore.isShowSoundOnOff()) {
            try {
                MediaPlayer mp = MediaPlayer.create(context, R.raw.pop_sfx);
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp=MediaPlayer.create(context, R.raw.pop_sfx);
                }

                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }


    public static void playError(Context context){
        PrefsStore prefsStore=new PrefsStore(context);


        if (prefsStore.isShowSoundOnOff()) {
            try {
                MediaPlayer mp = MediaPlayer.create(context, R.raw.error);
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp=MediaPlayer.create(context, R.raw.error);
                }

                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }


    public static void vibrate(Context context,long milis){
        PrefsStore prefsStore=new PrefsStore(context);

        if (prefsStore.isShowVibrationOnOff()) {
            // The system service is fetched from the first context that asks and is then shared.
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrator != null) {
                // A duration of 0 becomes a 50 ms pulse, and any other value is passed through
                // unchanged.
                vibrator.vibrate(milis == 0 ? 50 : milis);
            }
        }
    }

    public static void animateTextColor(Activity activity,TextView textView){

        // Animates through setTextColor by property name, from the theme text colour to red and
        // back.
        ObjectAnimator anim = ObjectAnimator.ofInt(textView, "TextColor",
                new int[] {activity.getResources().getColor(R.color.text_color),
                        Color.RED, activity.getResources().getColor(R.color.text_color)});
        anim.setDuration(250);
        // ArgbEvaluator blends each colour channel, so the ints are not interpolated as plain
        // numbers.
        anim.setEvaluator(new ArgbEvaluator());
        // Four repeats give five runs of 250 ms, which is 1250 ms of flashing in total.
        anim.setRepeatCount(4);
        anim.start();


    }

}
