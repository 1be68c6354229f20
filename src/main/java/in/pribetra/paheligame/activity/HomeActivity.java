/*
 * Runs the home screen of a riddle game. It shows the coin balance, keeps the shared background
 * music playing, and opens dialogs for settings, about, exit and two reward chests: one unlocked
 * by time, one by a rewarded video. Chest lock flags and end timestamps live in PrefsStore, and
 * both updateChestState and the chest dialog clear a lock once its end time has passed. A rewarded
 * ad is requested in onCreate and on each chest opening, and HomeAdListener stores it back here.
 * Each onCreate also counts toward a rate prompt and starts a store-page scrape that may open an
 * update dialog.
 */
package in.pribetra.paheligame.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.thekhaeng.pushdownanim.PushDownAnim;

import app.listeners.ChestCountdownTimer;
import app.listeners.DismissDialogClickListener;
import app.listeners.HomeChestClickListener;
import app.listeners.HomeCountdownTimer;
import app.listeners.TimedChestClickListener;

import app.update.BaseDialogFragment;
import app.update.CloseDialogListener;
import app.update.DeveloperPageListener;
import app.update.DialogDismissListener;
import app.update.ExitAppListener;
import app.update.FragmentDismissListener;
import app.update.MusicToggleListener;
import app.update.PaheliDialogFragment;
import app.update.PrivacyPolicyListener;
import app.update.RateUsDialogFragment;
import app.update.RateUsListener;
import app.update.SettingsDialogFragment;
import app.update.SoundToggleListener;
import app.update.UpdateDialogFragment;
import app.update.VibrationToggleListener;

import app.util2.DampedOscillatorInterpolator;
import app.util2.Feedback;
import app.util2.LoopAnimationListener;
import app.util2.PrefsStore;
import app.util2.ToastView;

import common.shared.reminder.alarm.AlarmScheduler;

import in.pribetra.paheligame.AppController;
import in.pribetra.paheligame.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

/**
 * Implements the reward callback itself, so coins for a watched video are granted by this
 * activity.
 */
public class HomeActivity extends AppCompatActivity implements OnUserEarnedRewardListener
{
    /**
     * Set in onCreate and used to build the store link in the share text.
     */
    public static String packageName;
    /**
     * True between onResume and onPause; it is static so onStop, and other code that reads it, can
     * tell whether the home screen is showing.
     */
    public static boolean isForeground;
    public TextView coinsText, timedChestText, videoChestText;
    public Context context;
    public ImageView logoImage, chestButton, chestVideoImage, playButton, shareButton, settingsButton, aboutButton;
    /**
     * Null until the first load succeeds; HomeAdListener replaces it on each successful load.
     */
    public RewardedAd rewardedAd;
    /**
     * Created in onCreate; the coin and chest methods all read it, so they depend on onCreate
     * having run.
     */
    public PrefsStore prefs;
    public Animation shakeAnimation;
    /**
     * End timestamps read from PrefsStore, and the milliseconds left until them (end minus
     * System.currentTimeMillis()); a negative remainder means that lock has expired.
     */
    public long videoChestEndTime;
    public long videoChestRemaining;
    public long timedChestEndTime;
    public long timedChestRemaining;


    /**
     * Scrapes the store page off the main thread and passes its findings through the static
     * Feedback fields; the JSONObject it returns is always empty.
     */
    public class VersionCheckTask extends AsyncTask<String, String, JSONObject>
    {
        @Override
        public JSONObject doInBackground(String... strings)
        {
            // The Hindi store page is requested when the default locale's three-letter language
            // code is "hin"; otherwise the default page is requested.
            try
            {

                //Extract app details from the site
                String urlString = Locale.getDefault().getISO3Language().equals("hin")
                        ? "https://play.google.com/store/apps/details?id=com.example.riddlequiz&hl=hi"
                        : "https://play.google.com/store/apps/details?id=com.example.riddlequiz";
                org.jsoup.nodes.Document doc = org.jsoup.Jsoup.connect(urlString).get();



                String releaseDateEl = "htlgb";
                // Takes the text of the seventh element with this class as the store version;
                // fewer matches throw into the catch before the assignment, leaving
                // Feedback.appVersion as it was.
                Feedback.appVersion = doc.getElementsByClass(releaseDateEl).get(6).text();

                String releaseNoteEl = "DWPxHb";
                org.jsoup.nodes.Element releaseNote = doc.getElementsByClass(releaseNoteEl).get(1);
                ArrayList<org.jsoup.nodes.Element> newRelease = releaseNote.getElementsByTag("span");
                // jsoup lends a pooled builder here; releaseBuilder at the end returns its text
                // and hands the builder back.
                StringBuilder whatsNewStr = org.jsoup.internal.StringUtil.borrowBuilder();
                for (org.jsoup.nodes.Element chEl : newRelease)
                {
                    // A newline goes only between entries, so spans "a", "b", "c" join as
                    // "a\nb\nc".
                    if (whatsNewStr.length() !=0)
                    {
                        whatsNewStr.append("\n");
                    }
                    whatsNewStr.append(chEl.text());
                }
                Feedback.updateMessage = org.jsoup.internal.StringUtil.releaseBuilder(whatsNewStr);
            }

            catch (Exception e)
            {
                // Any failure, whether network or a missing element, is only logged; onPostExecute
                // then compares whatever Feedback.appVersion holds.
                e.printStackTrace();
            }

            return new JSONObject();
        }

        @Override
        public void onPostExecute(JSONObject jsonObject)
        {
            boolean foreground = isForeground;
            String version = "2.0.1";
            // Both versions are split on dots and compared part by part, major first. For example,
            // store "2.1.0" against "2.0.1" fails the first test (2 > 2), passes the second (1 >
            // 0) and opens the dialog.
            String[] currentParts = version.split("\\.");
            String[] storeParts = Feedback.appVersion.split("\\.");
            try {
                if ((Integer.parseInt(storeParts[0])>Integer.parseInt(currentParts[0])) ||
                        (Integer.parseInt(storeParts[0])==Integer.parseInt(currentParts[0]) && (Integer.parseInt(storeParts[1])>Integer.parseInt(currentParts[1]))) ||
                        (Integer.parseInt(storeParts[0])==Integer.parseInt(currentParts[0]) && (Integer.parseInt(storeParts[1])==Integer.parseInt(currentParts[1])) && (Integer.parseInt(storeParts[2])>Integer.parseInt(currentParts[2]))))
                {
                    // A newer version is available
                    showFullScreenDialog(HomeActivity.this);
                }
            }catch (Exception e) {
                // Non-numeric store text throws NumberFormatException. A two-part store version
                // that ties on major and minor throws at storeParts[2]. Both cases are logged and
                // show no dialog.
                e.printStackTrace();
            }
            super.onPostExecute(jsonObject);
        }
    }

    public static void showFullScreenDialog(HomeActivity activity)
    {
        // Fails fast with a NullPointerException before the fragment manager is touched.
        Objects.requireNonNull(activity);
        DialogFragment updateDialogFragment = new UpdateDialogFragment();
        updateDialogFragment.show(activity.getSupportFragmentManager(), "FullScreenDialog");
    }

    public static void grayOut(ImageView imageView)
    {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns the image gray, and alpha 128 of 255 makes it about half transparent;
        // restoreColor undoes both, so the pair marks a chest as locked or available.
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
        imageView.setImageAlpha(128);
    }

    public static void restoreColor(ImageView imageView)
    {
        imageView.setColorFilter(null);
        imageView.setImageAlpha(255);
    }

    public final void addCoins(int amountAdd)
    {
        // Coins are stored as a string, so they are parsed, increased and written back; for
        // example, 200 plus 50 stores 250, and the label then shows the re-read value.
        int coinsNow = Integer.parseInt(prefs.getUserCoins());
        coinsNow += amountAdd;
        prefs.setUserCoins(coinsNow);
        coinsText.setText(prefs.getUserCoins());
        Feedback.playCoins(context);
        // The toast text joins the "earned" string, the amount and the "coins" string with no
        // spaces added.
        new ToastView(context, getString(R.string.you_earned) + amountAdd + getString(R.string.coins), Toast.LENGTH_LONG, R.style.coins_rewarded).show();
    }

    @Override
    public void onPause() {
        Log.e("TESTING", "HOMEPAUSE");
        super.onPause();
        // onPause always runs before onStop, so by onStop this flag is normally false and the
        // pause decision rests on the level and play screens' flags.
        isForeground = false;
    }

    @Override
    public void onResume() {
        Log.e("TESTING", "HOMERESUME");
        //Check if the MusicPlayer is alive and running
        Log.e("TESTING", "isPlaying" + AppController.musicPlayer.isPlaying());
        //Keep playing the music (In case it may have been paused)
        if(!AppController.musicPlayer.isPlaying()) {
            // playMusic still checks the music setting, so nothing starts when music is switched
            // off.
            AppController.playMusic();
            Log.e("TESTING", "MUSIC STARTED");
        }
        isForeground = true;
        super.onResume();
        // Runs on every resume, so a lock that expired while the user was away starts the chest
        // pulse when they return.
        updateChestState();
    }

    public final void updateChestState()
    {
        // The stored value is treated as an absolute end time; for example, an end 1,000 ms in the
        // past gives -1000 and clears the timed chest lock.
        timedChestEndTime = prefs.getMillisLeftForTimedChest();
        timedChestRemaining = timedChestEndTime - System.currentTimeMillis();
        // Check if 8 hours has elapsed since last Timed chest opened.
        if (timedChestRemaining < 0) {
            prefs.setShowTimedChestLockUnlock(false);
        }

        videoChestEndTime = prefs.getMillisLeftForVideoChest();
        videoChestRemaining = videoChestEndTime - System.currentTimeMillis();
        // Check if 6 hours have elapsed since last video ad chest opened.
        if (videoChestRemaining < 0) {
            prefs.setShowVideoAdChestLockUnlock(false);
        }

        // Check if either Timed chest or Video ad chest are still opened or not
        boolean anyChestOpen = !(prefs.isShowTimedChestLockUnlock() && prefs.isShowVideoAdChestLockUnlock());
        // anyChestOpen is true when at least one lock flag is false; only when both chests are
        // locked does the pulse stop.
        if (anyChestOpen)
        {
            // Play pulsing animation on chest button if either out of Timed chest or video ad chest are open
            chestButton.startAnimation(AlarmScheduler.animation);
            // Uses the animation and listener that onCreate stores in AlarmScheduler, so onCreate
            // must have run first.
            AlarmScheduler.animation.setAnimationListener(AlarmScheduler.animationListener);
        }
        else
        {
            // Clear pulsing animation when both chest are still locked
            chestButton.clearAnimation();
            AlarmScheduler.animation.setAnimationListener(null);
        }
    }

    @Override
    public void onStart() {
        Log.e("TESTING", "HOMESTART");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.e("TESTING", "HOMESTOP");
        //If the music is playing and we're not in the level scroll
        if(AppController.musicPlayer.isPlaying() && !LevelActivity.levelVisible) {
            //If no activity of this application is in the foreground
            if(!(isForeground || PlayActivity.inForeground)) {
                //pause the music
                AppController.pauseMusic();
                Log.e("TESTING", "MUSIC PAUSED");
            }
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // This fragment is never shown; it is handed to both button listeners along with the plain
        // Dialog that is actually displayed.
        final BaseDialogFragment exitDialogFragment = new BaseDialogFragment();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so back presses and outside touches do nothing and only
        // the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.HomeDialogAnimation;

        ImageView disagreeButton =  dialog.findViewById(R.id.disagree_btn);
        ImageView agreeButton = dialog.findViewById(R.id.agree_btn);
        PushDownAnim.setPushDownAnimTo(new View[]{disagreeButton, agreeButton}).setScale(PushDownAnim.MODE_SCALE, 0.89F);

        disagreeButton.setOnClickListener(new FragmentDismissListener(exitDialogFragment, this, dialog));

        agreeButton.setOnClickListener(new ExitAppListener(exitDialogFragment, this, dialog));

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_home);

        packageName = getApplicationContext().getPackageName();
        context = this;
        prefs = new PrefsStore(HomeActivity.this);
        // Runs on first launch only: it grants 200 starting coins, and commit writes the flag
        // synchronously, so the flag is stored before the screen continues.
        if (prefs.prefs.getBoolean("IsFirstTimeLaunch", true)) {
            prefs.setUserCoins(200);
            prefs.editor.putBoolean("IsFirstTimeLaunch", false);
            prefs.editor.commit();
        }
        coinsText = findViewById(R.id.user_coins);
        // getUserCoins returns a string, which is shown as is.
        coinsText.setText(prefs.getUserCoins());
        chestButton = findViewById(R.id.chest_btn);
        logoImage = findViewById(R.id.logo);
        playButton = findViewById(R.id.play_btn);
        shareButton = findViewById(R.id.share_app_btn);
        settingsButton = findViewById(R.id.setting_btn);
        aboutButton = findViewById(R.id.about_btn);


        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        logoImage.setAnimation(shakeAnimation);

        // Bouncing animation for the chest button
        AlarmScheduler.animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        // The bounce is kept in AlarmScheduler's static fields so updateChestState can start or
        // stop it; the duration is set to 2,000 ms and a damped oscillator replaces any
        // interpolator from the resource.
        AlarmScheduler.animation.setDuration(2000L);
        AlarmScheduler.animation.setInterpolator(new DampedOscillatorInterpolator(0.2, 20.0));
        // The listener is built for chestButton here and attached in updateChestState.
        AlarmScheduler.animationListener = new LoopAnimationListener(chestButton);

        // Each of these buttons shrinks to 0.89 of its size while pressed.
        PushDownAnim.setPushDownAnimTo(new View[]{chestButton,
                aboutButton,
                playButton,
                shareButton,
                settingsButton}).setScale(PushDownAnim.MODE_SCALE, 0.89F);


        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every home button starts with the click sound and a 30 ms vibration before doing
                // its work.
                Feedback.playButton(context);
                Feedback.vibrate(context, 30L);
                Intent intent = new Intent(HomeActivity.this, LevelActivity.class);
                startActivity(intent);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(context);
                Feedback.vibrate(context, 30L);
                final SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment();
                final Dialog dialog = new Dialog(HomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_settings);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.HomeDialogAnimation;

                // Music, Sound, Vibration
                ImageView musicButton =  dialog.findViewById(R.id.music_btn);
                ImageView soundButton = dialog.findViewById(R.id.sound_btn);
                ImageView vibrationButton = dialog.findViewById(R.id.vibration_btn);
                ImageView closeButton = dialog.findViewById(R.id.close_btn);

                PushDownAnim.setPushDownAnimTo(new View[]{closeButton,
                                    musicButton,
                                    soundButton,
                                    vibrationButton}).setScale(PushDownAnim.MODE_SCALE, 0.89F);


                // Getting state of music on off toggle button
                settingsDialogFragment.settings = new PrefsStore(HomeActivity.this);
                // The fragment's settings store is set before the listeners are built, since each
                // listener receives the fragment; an enabled option shows the hover drawable and a
                // disabled one the locked drawable.
                int image = settingsDialogFragment.settings.isShowMusicOnOff() ? R.drawable.ic_button_music_hover : R.drawable.ic_button_music_locked;
                musicButton.setImageResource(image);
                musicButton.setOnClickListener(new MusicToggleListener(settingsDialogFragment, HomeActivity.this, musicButton));

                // Getting state of sound on off toggle button
                image = settingsDialogFragment.settings.isShowSoundOnOff() ? R.drawable.ic_button_sound_hover : R.drawable.ic_button_sound_locked;
                soundButton.setImageResource(image);
                soundButton.setOnClickListener(new SoundToggleListener(settingsDialogFragment, soundButton));

                // Getting state of vibration on off toggle button
                image = settingsDialogFragment.settings.isShowVibrationOnOff() ? R.drawable.ic_button_vib_hover : R.drawable.ic_button_vib_locked;
                vibrationButton.setImageResource(image);
                vibrationButton.setOnClickListener(new VibrationToggleListener(settingsDialogFragment, HomeActivity.this, vibrationButton));
                closeButton.setOnClickListener(new CloseDialogListener(settingsDialogFragment, HomeActivity.this, dialog));

                dialog.show();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(context);
                Feedback.vibrate(context, 30L);
                String name = context.getResources().getString(R.string.app_name);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The message is Hindi text with the app name, an emoji built from its code point,
                // and a store link formed from packageName.
                String shareText = "डाउनलोड करें " + name + " गेम और रोमांचक हिन्दी पहेलियाँ बुझाएँ " + new String(Character.toChars(0x1F447)) + "\n" + "https://play.google.com/store/apps/details?id=" + packageName;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                // A chooser lets the user pick which app sends the text.
                context.startActivity(Intent.createChooser(sendIntent, "Sharing is Caring"));
            }
        });

        chestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(context);
                Feedback.vibrate(context, 30L);
                final Dialog dialog = new Dialog(HomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_open_chest);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.ChestDialogAnimation;

                ImageView timedChestImage = dialog.findViewById(R.id.chest_timed_image_view);
                // These dialog views are kept in fields so HomeAdListener can update the video
                // chest once an ad loads.
                chestVideoImage = dialog.findViewById(R.id.chest_video_image_view);
                ImageView closeButton = dialog.findViewById(R.id.close_btn);
                ImageView timedChestTextBackground = dialog.findViewById(R.id.chest_timed_text_bg);
                ImageView videoChestTextBackground = dialog.findViewById(R.id.chest_video_text_bg);
                timedChestText = dialog.findViewById(R.id.chest_timed_text_view);
                videoChestText = dialog.findViewById(R.id.chest_video_text_view);

                // Uses the same expiry test as updateChestState: a past end time clears the lock,
                // so the check that follows shows the chest as open.
                timedChestEndTime = prefs.getMillisLeftForTimedChest();
                timedChestRemaining = timedChestEndTime - System.currentTimeMillis();
                // Check if 8 hours has elapsed since last Timed chest opened.
                if (timedChestRemaining < 0) {
                    prefs.setShowTimedChestLockUnlock(false);
                    restoreColor(timedChestImage);
                    timedChestRemaining = 28800000L; // 8 hours
                }

                if (prefs.isShowTimedChestLockUnlock()) {
                    // A locked timed chest counts down its remaining milliseconds in 1,000 ms
                    // ticks and is grayed; for example, 3,600,000 ms left gives an hour of ticks.
                    new ChestCountdownTimer(HomeActivity.this, timedChestRemaining, 1000L, timedChestImage).start();
                    grayOut(timedChestImage);
                } else {
                    timedChestText.setText(getString(R.string.open));
                    restoreColor(timedChestImage);
                }

                videoChestEndTime = prefs.getMillisLeftForVideoChest();
                videoChestRemaining = videoChestEndTime - System.currentTimeMillis();
                // Check if 6 hours have elapsed since last video ad chest opened.
                if (videoChestRemaining < 0) {
                    prefs.setShowVideoAdChestLockUnlock(false);
                    restoreColor(chestVideoImage);
                    videoChestRemaining = 21600000L; // 6 hours
                }

                // A locked video chest counts down; an unlocked one shows the loading text until
                // an ad arrives.
                if (prefs.isShowVideoAdChestLockUnlock()) {
                    new HomeCountdownTimer(HomeActivity.this, videoChestRemaining, 1000L).start();
                } else {
                    videoChestText.setText(R.string.ad_loading);
                }
                // The video chest always starts grayed here; only HomeAdListener.onAdLoaded
                // restores it, and only when its lock flag is false.
                grayOut(chestVideoImage);
                PushDownAnim.setPushDownAnimTo(new View[]{timedChestImage, chestVideoImage, closeButton}).setScale(PushDownAnim.MODE_SCALE, 0.89F);
                closeButton.setOnClickListener(new DismissDialogClickListener(HomeActivity.this, dialog));
                timedChestImage.setOnClickListener(new TimedChestClickListener(HomeActivity.this, timedChestImage));
                chestVideoImage.setOnClickListener(new HomeChestClickListener(HomeActivity.this));
                dialog.show();

                // The ad is requested after the views are stored, so the onAdLoaded that follows
                // can switch this dialog's video chest to open.
                loadRewardedAd(context);
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.playButton(context);
                Feedback.vibrate(context, 30L);
                final PaheliDialogFragment aboutDialogFragment = new PaheliDialogFragment();
                final Dialog dialog = new Dialog(HomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_about);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.ChestDialogAnimation;
                ImageView closeButton = dialog.findViewById(R.id.close_btn);
                LinearLayout rateLayout = dialog.findViewById(R.id.rate_btn);
                LinearLayout moreAppsLayout = dialog.findViewById(R.id.more_apps_btn);
                LinearLayout privacyLayout = dialog.findViewById(R.id.privacy_btn);
                // Initiating versionName TextView to set it's text
                final TextView versionName = dialog.findViewById(R.id.tv_version);

                // Getting version name and setting in textView
                String versionNameString;
                try {
                    // Reads versionName from the package manager; if the package lookup fails, the
                    // version_unknown string is shown instead.
                    versionNameString = HomeActivity.this.getPackageManager().getPackageInfo(HomeActivity.this.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    versionNameString = getString(R.string.version_unknown);
                }

                versionName.setText(versionNameString);
                PushDownAnim.setPushDownAnimTo(new View[]{closeButton, rateLayout, moreAppsLayout, privacyLayout}).setScale(PushDownAnim.MODE_SCALE, 0.89F);
                closeButton.setOnClickListener(new DialogDismissListener(aboutDialogFragment, HomeActivity.this, dialog));
                rateLayout.setOnClickListener(new RateUsListener(aboutDialogFragment, HomeActivity.this, dialog));
                moreAppsLayout.setOnClickListener(new DeveloperPageListener(aboutDialogFragment, HomeActivity.this, dialog));
                privacyLayout.setOnClickListener(new PrivacyPolicyListener(aboutDialogFragment, HomeActivity.this, dialog));


                dialog.show();
            }
        });

        loadRewardedAd(HomeActivity.this);

        // getting preference access
        SharedPreferences prefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // If the popup has never been shown, or if the user has elected to see it
        // again...
        if (!prefs.getBoolean("dontshowagain", false)) {

            SharedPreferences.Editor editor = prefs.edit();
            // Increment launch counter
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // Zero means no first-launch time was stored, so the current time is saved once and
            // kept after that.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Wait at least 10 times and 5 Days before opening
            if (launch_count >= 10) {
                // 432,000,000 ms is 5 days (5 × 24 × 3,600,000). For example, a tenth count on day
                // 6 shows the prompt, while a tenth count on day 3 waits for a later count after
                // day 5.
                if (System.currentTimeMillis() >= date_firstLaunch + 432000000L) {
                    final RateUsDialogFragment rateDialogFragment = new RateUsDialogFragment();
                    rateDialogFragment.show(getSupportFragmentManager(), "FullScreenDialog");
                }
            }
            // apply saves the counter asynchronously, whether or not the prompt appeared.
            editor.apply();
        }

        //Check for updates
        new VersionCheckTask().execute();
    }

    /**
     * Starts an asynchronous load with the ad unit from resources; HomeAdListener receives the
     * result and stores a loaded ad in rewardedAd, while a failure is only logged.
     */
    public void loadRewardedAd(Context context) {
        String adUnitId = getString(R.string.admob_Rewarded_Interstitial_Ad_release);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        RewardedAd.load(context, adUnitId, adRequestBuilder.build(), new HomeAdListener(HomeActivity.this));
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Reward the player with a random amount of coins after the video
        int coinsDefined = Feedback.videoChestCoins[new Random().nextInt(Feedback.videoChestCoins.length)];
        // The amount is a uniform random pick from Feedback.videoChestCoins; for example, with
        // four entries nextInt(4) yields an index from 0 to 3.
        addCoins(coinsDefined);
    }

}
