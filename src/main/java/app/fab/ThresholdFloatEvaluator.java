package app.fab;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    public final Object evaluate(float f, Object startValue, Object endValue) {
        Float startFloat = (Float) startValue;
        Float endFloat = (Float) endValue;
        float res = this.floatEvaluator.evaluate(f, startFloat, endFloat);
        // Snaps any result below 0.1 to exactly 0, negatives included; for example, 0.05 becomes
        // 0.
        if (res < 0.1f) {
            return Float.valueOf(0.0f);
        }
        return Float.valueOf(res);
    }
}
