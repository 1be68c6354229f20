/*
 * Maps animation progress to a decaying cosine that starts at 0, overshoots, and settles toward 1.
 */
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
        // With damping 1, frequency 10 and input 1: e^-1·cos(10) ≈ -0.309, so about 1.31.
        return (float) (-Math.pow(Math.E, -input / this.damping) * Math.cos(this.frequency * input) + 1.0d);
    }
}
