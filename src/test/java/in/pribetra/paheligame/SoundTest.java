/*
 * Checks the shared AppController.musicPlayer against screen lifecycle, phone call state and the
 * PrefsStore music switch. It also checks Feedback's one-shot sounds and vibration against their
 * switches. Each test opens HomeActivity in a fresh Host process. It then counts the
 * ShadowMediaPlayer objects created, or reads the vibrator shadow's last duration.
 */
package in.pribetra.paheligame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.util2.Feedback;
import app.util2.PrefsStore;

import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.LevelActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Music across the screens, phone calls, sounds and vibration. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SoundTest {

    @Before
    public void setUp() {
        Host.newProcess();
    }

    private static ActivityController<HomeActivity> home() {
        return Host.start(new Intent(Host.app(), HomeActivity.class));
    }

    @Test
    public void musicPlaysWhileAGameScreenIsInFront() {
        ActivityController<HomeActivity> home = home();
        // Home starts the looping music, and it keeps playing into LevelActivity.
        assertTrue(AppController.musicPlayer.isLooping());
        assertTrue(AppController.musicPlayer.isPlaying());
        home.get().playButton.performClick();
        ActivityController<LevelActivity> levels = Host.follow(home);
        assertTrue(AppController.musicPlayer.isPlaying());

        // Stopping the screen in front pauses the music; bringing it back resumes it.
        levels.pause().stop();
        assertFalse(AppController.musicPlayer.isPlaying());
        levels.restart().start().resume();
        assertTrue(AppController.musicPlayer.isPlaying());

        // With music switched off in PrefsStore, a return to the front leaves it silent.
        new PrefsStore(Host.app()).setShowMusicOnOff(false);
        levels.pause().stop().restart().start().resume();
        assertFalse(AppController.musicPlayer.isPlaying());
    }

    @Test
    public void callsPauseTheMusic() {
        home();
        TelephonyManager phone = (TelephonyManager) Host.app().getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call pauses the music, and going off-hook pauses it again after playMusic
        // restarted it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(AppController.musicPlayer.isPlaying());
        AppController.playMusic();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(AppController.musicPlayer.isPlaying());
    }

    @Test
    public void soundsAndVibrationFollowTheirSettings() {
        HomeActivity home = home().get();
        AtomicInteger sounds = new AtomicInteger();
        // Counts every MediaPlayer created from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.incrementAndGet());
        home.shareButton.performClick();
        assertEquals(1, sounds.get());
        // The share tap makes one sound and a 30 ms vibration; vibrate with 0 is expected to give
        // 50 ms.
        assertEquals(30, shadowOf(Feedback.vibrator).getMilliseconds());
        Feedback.vibrate(home, 0);
        assertEquals(50, shadowOf(Feedback.vibrator).getMilliseconds());

        PrefsStore settings = new PrefsStore(home);
        // With sound and vibration off, none of these calls creates a player or vibrates, so both
        // readings keep their earlier values.
        settings.setShowSoundOnOff(false);
        settings.setShowVibrationOnOff(false);
        Feedback.vibrate(home, 0);
        home.shareButton.performClick();
        Feedback.playCoins(home);
        Feedback.playError(home);
        assertEquals(1, sounds.get());
        assertEquals(50, shadowOf(Feedback.vibrator).getMilliseconds());
    }

    @Test
    public void soundsReleaseTheirPlayersOncePlayed() {
        HomeActivity home = home().get();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source reports a 100 ms length and no preparing delay, so 200 ms of run time lets
        // each sound finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Feedback.playCoins(home);
        Feedback.playLevelFinished(home);
        Feedback.playButton(home);
        Feedback.playPopSfx(home);
        Feedback.playError(home);
        assertEquals(5, players.size());
        Host.runFor(200);
        for (ShadowMediaPlayer player : players) {
            // END is the state after release, so each player must be released once its sound
            // completes.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }
}
