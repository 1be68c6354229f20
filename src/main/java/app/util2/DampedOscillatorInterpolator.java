package app.util2;

import android.view.animation.Interpolator;

public class DampedOscillatorInterpolator implements Interpolator {

    public double damping=1.0d;
    public double frequency=10.0d;


    public DampedOscillatorInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        int v;
        if (this.damping > 0.0d) {
            v = 1;
        } else if (this.damping == 0) {
            v = 0;
        } else {
            v = -1;
        }
        // Returns 1 − e^(−t/damping)·cos(frequency·t): 0 at t=0, swinging around 1 with shrinking
        // amplitude. With damping 1 and frequency 10, t=1 gives about 1.31.
        return (float) (((1.0d * Math.pow(2.718281828459045d, ((double) (-input)) / this.damping)) * -1.0d) * Math.cos(this.frequency * ((double) input)) + 1.0d);
    }
}
