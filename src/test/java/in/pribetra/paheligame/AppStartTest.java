/*
 * Boots the app the way the launcher does and checks the first screens in order: the splash
 * appears, finishes by itself, and the home activity it started shows the 200-coin first-launch
 * balance. Host.newProcess clears static state before each test, so the application and its
 * first-launch grant are always fresh. show and describe walk the visible view tree depth-first
 * and print every non-empty text, giving a readable log of each screen.
 */
package in.pribetra.paheligame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start: the launcher activity shows the splash, its 1.5 s timer opens the home screen, which
 * holds 200 coins on a first launch. Run alone, it prints what each screen holds.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Before
    public void setUp() {
        Host.newProcess();
    }

    @Test
    public void splashOpensHomeWith200Coins() {
        ActivityController<Activity> splash = Host.launch();
        assertTrue(splash.get() instanceof SplashActivity);
        show(splash.get());
        // Host.launch advances the looper by only one frame, well short of the 1.5 s timer, so the
        // splash is still open here.
        assertFalse(splash.get().isFinishing());
        // Each await round moves the looper clock on by a frame and sleeps briefly, so the timer
        // falls due after enough rounds; more than 10 s of real time fails the test.
        Host.await(() -> splash.get().isFinishing());
        // follow pauses the splash, starts the activity it fired, then stops the splash, in the
        // order the platform uses.
        ActivityController<HomeActivity> home = Host.follow(splash);
        show(home.get());
        assertEquals("200", home.get().coinsText.getText().toString());
    }

    private static void show(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName() + ":");
        describe(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void describe(View view, StringBuilder out) {
        // INVISIBLE and GONE both end the walk for that whole subtree, so only what a user could
        // see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are left out, which drops blank labels from the log.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
