/*
 * Restarts the shared AlarmScheduler.animation on the view each time an animation it listens to
 * ends, giving a continuous loop. The animation it starts is that static one, whichever animation
 * just finished.
 */
package app.util2;

import android.view.View;
import android.view.animation.Animation;

import common.shared.reminder.alarm.AlarmScheduler;

public class LoopAnimationListener implements Animation.AnimationListener{

    public final View view;

    public LoopAnimationListener(View view){
        this.view=view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(AlarmScheduler.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
