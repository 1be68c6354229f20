/*
 * Drives the home activity under Robolectric through each thing a user can do there. It checks the
 * results in preferences, started intents, dialogs, toasts, alarms and notifications. Each test
 * starts from Host.newProcess, and then open() builds the activity, so the application and its
 * 200-coin grant come fresh. The main looper runs only when Host.idle or Host.runFor moves it, so
 * every click is followed by one of them before its effect is read. Prompts are found as the
 * fragment tagged FullScreenDialog, and reminders through the alarm manager's shadow.
 */
package in.pribetra.paheligame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.update.RateUsDialogFragment;
import app.update.UpdateDialogFragment;
import app.util2.Feedback;
import app.util2.PrefsStore;

import common.shared.reminder.alarm.AlarmScheduler;

import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.LevelActivity;
import in.pribetra.paheligame.notification.DailyReceiver;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The home screen as the app starts it: coins, play, share, dialogs, chests, prompts, reminders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {
    /**
     * One hour in milliseconds, used to bound chest lock times and alarm delays.
     */
    private static final long HOUR = 3600000L;
    /**
     * The web store page the app falls back to when nothing handles its market URI; onlyBrowser
     * registers a browser for exactly this intent.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=in.pribetra.paheligame";

    /**
     * Both fields are replaced by every call to open(), so after a reopen they point at the new
     * activity.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        Host.newProcess();
    }

    private void open() {
        // Host.start runs create, start, resume and visible and then one frame, so the home screen
        // is laid out when open returns.
        controller = Host.start(new Intent(Host.app(), HomeActivity.class));
        home = controller.get();
    }

    /**
     * Returns the newest dialog, which is the one this click opened only when the click shows a
     * dialog at all.
     */
    private Dialog click(int id) {
        home.findViewById(id).performClick();
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    private int coins() {
        // The balance is stored as a string, so this parse throws if it ever holds something other
        // than a whole number.
        return Integer.parseInt(home.prefs.getUserCoins());
    }

    /** A device with no store app: only a browser opens the store's web page. */
    private void onlyBrowser() {
        // With activity checks on, startActivity throws for an intent nothing resolves, so the
        // market URI fails and the app's web fallback runs.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        // Only an ACTION_VIEW intent equal to this one resolves, while the market intent still
        // matches nothing.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), info);
    }

    @Test
    public void firstLaunchGrants200CoinsOnce() {
        open();
        assertEquals("200", home.coinsText.getText().toString());
        home.addCoins(5);
        controller.pause().stop().destroy();
        // addCoins saves at once: after destroy the new activity reads 205 from preferences
        // instead of granting 200 again.
        open();
        assertEquals("205", home.coinsText.getText().toString());
    }

    @Test
    public void playOpensLevelPicker() {
        open();
        click(R.id.play_btn);
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // latest click started.
        assertEquals(LevelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTextWithStoreLink() {
        open();
        click(R.id.share_app_btn);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text opens with a download phrase naming the app and ends with the store link on its
        // own line.
        assertTrue(text.startsWith("डाउनलोड करें " + home.getString(R.string.app_name) + " गेम"));
        assertTrue(text.endsWith("\nhttps://play.google.com/store/apps/details?id=in.pribetra.paheligame"));
    }

    @Test
    public void settingsShowAndFlipTheToggles() {
        open();
        // Sound is switched off before the dialog opens, so the dialog must build its icons from
        // preferences: hover drawables mark a toggle that is on, locked ones a toggle that is off.
        new PrefsStore(home).setShowSoundOnOff(false);
        Dialog dialog = click(R.id.setting_btn);
        assertEquals(R.drawable.ic_button_music_hover, Host.image(dialog.findViewById(R.id.music_btn)));
        assertEquals(R.drawable.ic_button_sound_locked, Host.image(dialog.findViewById(R.id.sound_btn)));
        assertTrue(AppController.musicPlayer.isPlaying());

        // The music toggle both saves its state and pauses or resumes the shared player, shown by
        // isPlaying flipping on each click.
        dialog.findViewById(R.id.music_btn).performClick();
        assertFalse(AppController.musicPlayer.isPlaying());
        assertEquals(R.drawable.ic_button_music_locked, Host.image(dialog.findViewById(R.id.music_btn)));
        dialog.findViewById(R.id.music_btn).performClick();
        assertTrue(AppController.musicPlayer.isPlaying());

        dialog.findViewById(R.id.sound_btn).performClick();
        dialog.findViewById(R.id.vibration_btn).performClick();
        assertEquals(R.drawable.ic_button_sound_hover, Host.image(dialog.findViewById(R.id.sound_btn)));
        assertEquals(R.drawable.ic_button_vib_locked, Host.image(dialog.findViewById(R.id.vibration_btn)));
        // A new PrefsStore reads what was saved, so each toggle is written through at the moment
        // it is clicked.
        PrefsStore saved = new PrefsStore(home);
        assertTrue(saved.isShowMusicOnOff() && saved.isShowSoundOnOff() && !saved.isShowVibrationOnOff());

        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutShowsVersionAndOpensLinks() {
        open();
        Dialog dialog = click(R.id.about_btn);
        // The about dialog shows the app's version name as is.
        assertEquals("2.0.1", Host.text(dialog, R.id.tv_version));
        dialog.findViewById(R.id.rate_btn).performClick();
        // With activity checks off the market URI starts directly, and the about dialog closes
        // once the store is opened.
        assertEquals("market://details?id=in.pribetra.paheligame", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // With no store app, rating falls back to the store's web page.
        onlyBrowser();
        dialog = click(R.id.about_btn);
        dialog.findViewById(R.id.rate_btn).performClick();
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
        // Checks go off again so the later links start without needing a resolver.
        shadowOf(home.getApplication()).checkActivities(false);

        dialog = click(R.id.about_btn);
        dialog.findViewById(R.id.more_apps_btn).performClick();
        // Only the prefix of the developer page is checked; the developer id follows it.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        dialog = click(R.id.about_btn);
        dialog.findViewById(R.id.privacy_btn).performClick();
        assertEquals(home.getString(R.string.privacy_policy_url), shadowOf(home).getNextStartedActivity().getDataString());
        dialog = click(R.id.about_btn);
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeExit() {
        open();
        // Back does not leave at once but shows a confirm dialog.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Disagree only closes the dialog and keeps home open; agree on a second dialog finishes
        // the activity.
        dialog.findViewById(R.id.disagree_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_btn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void timedChestPaysLocksForEightHoursAndSetsReminder() {
        open();
        Dialog dialog = click(R.id.chest_btn);
        ImageView chest = dialog.findViewById(R.id.chest_timed_image_view);
        assertEquals(home.getString(R.string.open), Host.text(dialog, R.id.chest_timed_text_view));
        chest.performClick();
        // open() granted 200 and nothing else changed the balance, so anything above it is the
        // chest's payout, which must be one of Feedback.timedChestCoins.
        int paid = coins() - 200;
        assertTrue(Arrays.stream(Feedback.timedChestCoins).anyMatch(c -> c == paid));
        // Opening locks the chest in preferences and dims its image to alpha 128 of 255.
        assertTrue(home.prefs.isShowTimedChestLockUnlock());
        assertEquals(128, chest.getImageAlpha());
        Host.runFor(2000);
        // After 2 s of test clock the countdown reads eight hours less about two seconds; the
        // pattern accepts any second from 50 to 59.
        assertTrue(Host.text(dialog, R.id.chest_timed_text_view).matches("07:59:5\\d"));
        // The stored value is an end time in epoch millis, not a duration, so subtracting now
        // leaves between 7 and 8 hours.
        long end = home.prefs.getMillisLeftForTimedChest() - System.currentTimeMillis();
        assertTrue(end > 7 * HOUR && end <= 8 * HOUR);

        // The timed chest's reminder uses id 1 and fires more than 7 hours out.
        ShadowAlarmManager.ScheduledAlarm alarm = reminder(1);
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() > 7 * HOUR);

        // A second click on the locked chest pays nothing and only shows the locked toast.
        chest.performClick();
        assertEquals(paid + 200, coins());
        assertEquals(home.getString(R.string.chest_locked), Host.toast());
    }

    @Test
    public void videoChestShowsAdThenPaysAndLocksForSixHours() {
        open();
        Dialog dialog = click(R.id.chest_btn);
        assertEquals(home.getString(R.string.open), Host.text(dialog, R.id.chest_video_text_view));
        ImageView chest = dialog.findViewById(R.id.chest_video_image_view);
        assertEquals(255, chest.getImageAlpha());
        chest.performClick();
        // The click shows the rewarded ad: the chest locks and dims at once, but the balance stays
        // 200 until the ad has run.
        Host.idle();
        assertTrue(home.prefs.isShowVideoAdChestLockUnlock());
        assertEquals(128, chest.getImageAlpha());
        assertEquals(200, coins());
        // Music pauses while the ad plays and resumes once it ends.
        assertFalse(AppController.musicPlayer.isPlaying());
        // Running the clock for the ad's length lets it finish and deliver the reward.
        Host.runFor(com.google.android.gms.ads.FullScreenAd.AD_LENGTH_MS);
        int paid = coins() - 200;
        assertTrue(Arrays.stream(Feedback.videoChestCoins).anyMatch(c -> c == paid));
        assertTrue(AppController.musicPlayer.isPlaying());
        // The video chest locks for six hours, so the countdown is just under 06:00:00, and its
        // reminder uses id 2.
        assertTrue(Host.text(dialog, R.id.chest_video_text_view).matches("05:59:5\\d"));
        assertTrue(reminder(2).getTriggerAtMs() - System.currentTimeMillis() > 5 * HOUR);

        chest.performClick();
        assertEquals(home.getString(R.string.chest_locked), Host.toast());
    }

    @Test
    public void videoChestWithoutAdAsksForOne() {
        open();
        Dialog dialog = click(R.id.chest_btn);
        // With no ad loaded the click cannot show one: the label reads as loading, the locked
        // toast shows, and the chest stays unlocked.
        home.rewardedAd = null;
        dialog.findViewById(R.id.chest_video_image_view).performClick();
        assertEquals(home.getString(R.string.ad_loading), Host.text(dialog, R.id.chest_video_text_view));
        assertEquals(home.getString(R.string.chest_locked), Host.toast());
        Host.idle();
        // Once the looper runs, the app has requested and received a new rewarded ad.
        assertNotNull(home.rewardedAd);
        assertFalse(home.prefs.isShowVideoAdChestLockUnlock());
    }

    @Test
    public void chestButtonBouncesWhileAChestIsOpen() {
        open();
        // With no chest locked, the button holds the shared animation, and after 3 s it is still
        // the same running one because its listener restarts it.
        assertSame(AlarmScheduler.animation, home.chestButton.getAnimation());
        Host.runFor(3000);
        assertSame(AlarmScheduler.animation, home.chestButton.getAnimation());
        assertFalse(AlarmScheduler.animation.hasEnded());

        // Both chests are locked with end times an hour ahead; a pause and resume is enough for
        // home to re-check them and clear the animation.
        home.prefs.setShowTimedChestLockUnlock(true);
        home.prefs.setShowVideoAdChestLockUnlock(true);
        home.prefs.setMillisLeftForTimedChest(System.currentTimeMillis() + HOUR);
        home.prefs.setMillisLeftForVideoChest(System.currentTimeMillis() + HOUR);
        controller.pause().resume();
        assertNull(home.chestButton.getAnimation());
    }

    private static SharedPreferences rater() {
        // The rate prompt keeps its launch count, first-launch time and dontshowagain flag in this
        // preferences file.
        return Host.app().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    private RateUsDialogFragment openWithRatePrompt(boolean due) {
        // First launch is put 6 days back when due and 4 when not; launch count 9 makes this open
        // the tenth.
        long firstLaunch = System.currentTimeMillis() - (due ? 6 : 4) * 24 * HOUR;
        // commit writes synchronously, so the values are in place before the activity reads them.
        rater().edit().putLong("launch_count", 9).putLong("date_firstlaunch", firstLaunch).commit();
        open();
        Fragment prompt = home.getFragmentManager().findFragmentByTag("FullScreenDialog");
        // The cast gives null when no fragment has that tag, which is how no prompt is reported.
        return (RateUsDialogFragment) prompt;
    }

    @Test
    public void ratePromptNeedsTenLaunchesAndFiveDays() {
        // Ten launches but only four days: no prompt, yet the count still rises to 10.
        assertNull(openWithRatePrompt(false));
        assertEquals(10, rater().getLong("launch_count", 0));
        controller.pause().stop().destroy();
        // A fresh process is needed so the next open starts a new application.
        Host.newProcess();
        RateUsDialogFragment prompt = openWithRatePrompt(true);
        assertTrue(prompt.getDialog().isShowing());
        // Rate now opens the market URI, sets dontshowagain and removes the prompt fragment.
        prompt.getView().findViewById(R.id.now_btn).performClick();
        Host.idle();
        assertEquals("market://details?id=in.pribetra.paheligame", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(rater().getBoolean("dontshowagain", false));
        assertNull(home.getFragmentManager().findFragmentByTag("FullScreenDialog"));
    }

    @Test
    public void ratePromptWithoutStoreAppOpensTheWebPage() {
        RateUsDialogFragment prompt = openWithRatePrompt(true);
        // onlyBrowser is set after the prompt shows, since it needs home's package manager and
        // application.
        onlyBrowser();
        prompt.getView().findViewById(R.id.now_btn).performClick();
        Host.idle();
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(rater().getBoolean("dontshowagain", false));
        assertNull(home.getFragmentManager().findFragmentByTag("FullScreenDialog"));
    }

    @Test
    public void ratePromptLaterResetsAndTickedBoxStopsIt() {
        RateUsDialogFragment prompt = openWithRatePrompt(true);
        prompt.getView().findViewById(R.id.later_btn).performClick();
        // Later resets both counters to 0 and leaves dontshowagain false, so the ten-launch,
        // five-day wait starts over.
        assertEquals(0, rater().getLong("launch_count", -1));
        assertEquals(0, rater().getLong("date_firstlaunch", -1));
        assertFalse(rater().getBoolean("dontshowagain", false));

        controller.pause().stop().destroy();
        // openWithRatePrompt writes the due counters again, so the prompt shows once more.
        prompt = openWithRatePrompt(true);
        ((CheckBox) prompt.getView().findViewById(R.id.dont_ask_again_check_box)).setChecked(true);
        // Closing with the box ticked still resets the count, and also sets dontshowagain.
        prompt.getView().findViewById(R.id.close_btn).performClick();
        assertEquals(0, rater().getLong("launch_count", -1));
        assertTrue(rater().getBoolean("dontshowagain", false));
    }

    @Test
    public void newerStoreVersionShowsUpdatePrompt() {
        open();
        // onPostExecute is called directly with an empty object, so no network is used;
        // Feedback.appVersion plays the store's version, and the 0.0.0 set by newProcess is older
        // than the app, so no prompt appears.
        home.new VersionCheckTask().onPostExecute(new JSONObject());
        Host.idle();
        assertNull(home.getFragmentManager().findFragmentByTag("FullScreenDialog"));

        // A store version above the installed 2.0.1 shows the update prompt with that version and
        // Feedback.updateMessage as its change log.
        Feedback.appVersion = "2.1.0";
        Feedback.updateMessage = "नई पहेलियाँ";
        home.new VersionCheckTask().onPostExecute(new JSONObject());
        Host.idle();
        UpdateDialogFragment prompt = (UpdateDialogFragment) home.getFragmentManager().findFragmentByTag("FullScreenDialog");
        assertTrue(prompt.getDialog().isShowing());
        assertEquals("2.1.0", ((TextView) prompt.getView().findViewById(R.id.tv_version)).getText().toString());
        assertEquals("नई पहेलियाँ", ((TextView) prompt.getView().findViewById(R.id.tv_change_log)).getText().toString());
        prompt.getView().findViewById(R.id.now_btn).performClick();
        Host.idle();
        assertEquals("market://details?id=in.pribetra.paheligame", shadowOf(home).getNextStartedActivity().getDataString());
        assertNull(home.getFragmentManager().findFragmentByTag("FullScreenDialog"));

        // With no store app, the update opens the store's web page.
        onlyBrowser();
        home.new VersionCheckTask().onPostExecute(new JSONObject());
        Host.idle();
        prompt = (UpdateDialogFragment) home.getFragmentManager().findFragmentByTag("FullScreenDialog");
        prompt.getView().findViewById(R.id.now_btn).performClick();
        Host.idle();
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
        assertNull(home.getFragmentManager().findFragmentByTag("FullScreenDialog"));

        // A store version equal to the installed one shows nothing.
        Feedback.appVersion = "2.0.1";
        home.new VersionCheckTask().onPostExecute(new JSONObject());
        Host.idle();
        assertNull(home.getFragmentManager().findFragmentByTag("FullScreenDialog"));
    }

    /**
     * Picks the scheduled alarm whose saved intent has this id extra and checks it targets
     * DailyReceiver; since a missing extra reads as 0, an id of 0 would also match alarms without
     * one.
     */
    private ShadowAlarmManager.ScheduledAlarm reminder(int id) {
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getIntExtra("id", 0) == id) {
                assertEquals(DailyReceiver.class.getName(), intent.getComponent().getClassName());
                return alarm;
            }
        }
        throw new AssertionError("no reminder " + id);
    }

    @Test
    public void firedRemindersPostTheirNotifications() throws Exception {
        open();
        // Each reminder id gets an alarm an hour out; sending its PendingIntent by hand fires the
        // receiver now without moving the clock.
        AlarmScheduler.schedule(home, 1, System.currentTimeMillis() + HOUR);
        AlarmScheduler.schedule(home, 2, System.currentTimeMillis() + HOUR);
        AlarmScheduler.schedule(home, 3, System.currentTimeMillis() + HOUR);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each id has its own title, and the notification is looked up by that same id.
        String[] titles = {"Free Chest Ready!", "Video Chest Ready!", "Chest Ready"};
        for (int id = 1; id <= 3; id++) {
            reminder(id).operation.send();
            Host.idle();
            Notification posted = shadowOf(notifications).getNotification(id);
            assertEquals(titles[id - 1], posted.extras.getString(Notification.EXTRA_TITLE));
        }
    }
}
