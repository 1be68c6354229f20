/*
 * Helpers every test uses in place of the platform: reset static state as a new process would,
 * start activities from intents, follow the activity one started, and move the paused main looper.
 * The looper and its clock advance only through idle, runFor and await, so tests decide when
 * timers, frames and posted work run. database runs DAO work on its own thread and rethrows any
 * failure on the test thread, where JUnit reports it.
 */
package in.pribetra.paheligame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.riddle.db.PaheliDaoImpl;
import app.util2.Feedback;

import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.LevelActivity;
import in.pribetra.paheligame.activity.PlayActivity;
import in.pribetra.paheligame.database.PaheliRoomDatabase;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part under Robolectric: it starts the app as Android does and follows the intents
 * the app fires. Tests use the application lazily (@LazyApplication) so that the sounds' lengths,
 * which Robolectric cannot read from the files, are known before AppController prepares music.
 */
public final class Host {

    private Host() {
    }

    /**
     * Resets what a new process would start without; call before the application is created.
     * Frames are drawn only as the test's clock moves (the chest button's bounce loops forever).
     */
    public static void newProcess() {
        ShadowChoreographer.setPaused(true);
        // Every media file reports a length of Integer.MAX_VALUE ms and no preparation delay, so
        // music never reaches its end during a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        // The database is a static singleton; closing and clearing it makes the next getDatabase
        // open a fresh one for the new application.
        if (PaheliRoomDatabase.instance != null) {
            PaheliRoomDatabase.instance.getOpenHelper().close();
            PaheliRoomDatabase.instance = null;
        }
        // These statics outlive any activity, so leaving them set would carry one test's state
        // into the next.
        Feedback.vibrator = null;
        Feedback.appVersion = "0.0.0";
        HomeActivity.isForeground = false;
        LevelActivity.levelVisible = false;
        PlayActivity.inForeground = false;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public static ActivityController<Activity> launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must name one explicitly;
            // a class that cannot be found becomes a test failure.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create and resume and makes the activity visible; the
            // idle after it runs what those callbacks posted.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that `from` started last, as Android does: pause, start, then stop. */
    public static <T extends Activity> ActivityController<T> follow(ActivityController<?> from) {
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.get() + " started no activity");
        }
        // Pausing first and stopping only after the new activity is up matches the platform, so
        // lifecycle code that relies on that order runs as it does in the app.
        from.pause();
        ActivityController<T> controller = start(next);
        from.stop();
        return controller;
    }

    /** The drawable resource an image view shows. */
    public static int image(ImageView view) {
        // The comparison is by the resource id the drawable was loaded from, not by the picture
        // itself.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The text of the app's last toast, which ToastView shows in its own layout. */
    public static String toast() {
        // ToastView uses its own layout, so the text is read from its R.id.textview child.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textview)).getText().toString();
    }

    /** The text of a text view in a dialog. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs what is due, and one frame: a pending layout holds back the looper's other tasks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /** Moves the test clock on, running what falls due. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the app's background work makes the condition true. */
    public static void await(BooleanSupplier condition) {
        // The limit is in real time because background threads are not driven by the test clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check delivers anything the background work has posted back to
            // the main thread.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short real sleep gives background threads time to progress between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs DAO work off the main thread, as the app does, after the picker has opened the file. */
    public static void database(Consumer<PaheliDaoImpl> work) {
        Context app = Host.app();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Room rejects queries on the main thread unless told to allow them, so the work runs on
        // its own thread and is joined before returning.
        Thread thread = new Thread(() -> {
            try {
                work.accept((PaheliDaoImpl) PaheliRoomDatabase.getDatabase(app).getPaheliDao());
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
    }
}
