/*
 * Interpolates floats linearly like FloatEvaluator, but returns 0 for any result below 0.1.
 */
package app.fab;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        float res = this.floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // For example, 0 to 1 at fraction 0.05 gives 0.05, which is returned as 0; negative
        // results also become 0.
        if (res < 0.1f) {
            return 0.0f;
        }
        return res;
    }
}
