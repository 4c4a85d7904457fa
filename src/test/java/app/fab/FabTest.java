/*
 * Tests the floating action button's elevation behaviour under Robolectric: state-driven
 * translationZ for pressed, hovered and disabled, shadow padding switched by the m flag, rotation
 * captured on pre-draw, and the threshold float evaluator. Each test attaches a fresh button as an
 * activity's content view so that view-tree callbacks fire.
 */
package app.fab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabTest {
    private static FloatingActionButton attachedFab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingActionButton fab = new FloatingActionButton(activity);
        activity.setContentView(fab);
        return fab;
    }

    private static float settledTranslationZ(FloatingActionButton fab) {
        // Idles the main looper for 500 ms so the state animator has finished before translationZ
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return fab.getTranslationZ();
    }

    @Test
    public void stateAnimatorLiftsByPressedAndHoveredTranslations() {
        FloatingActionButton fab = attachedFab();
        d_2 impl = fab.impl;
        fab.setPressed(true);
        assertEquals(impl.f, settledTranslationZ(fab), 0.01f);
        assertEquals(impl.d, fab.getElevation(), 0.01f);
        fab.setPressed(false);
        // Releasing the press animates back to zero before the hovered case is checked.
        assertEquals(0f, settledTranslationZ(fab), 0.01f);
        fab.setHovered(true);
        assertEquals(impl.e, settledTranslationZ(fab), 0.01f);
        // Disabling clears both translationZ and elevation even while the button is still hovered.
        fab.setEnabled(false);
        assertEquals(0f, settledTranslationZ(fab), 0.01f);
        assertEquals(0f, fab.getElevation(), 0.01f);
    }

    @Test
    public void paddingAndCompatFollowM() {
        FloatingActionButton fab = attachedFab();
        fab.setElevation(3.5f);
        Rect rect = new Rect(1, 1, 1, 1);
        // With m off, f clears the rect to zero on every side, whatever it held before.
        fab.impl.f(rect);
        assertEquals(new Rect(0, 0, 0, 0), rect);
        assertFalse(fab.impl.q());
        // With m on, each side becomes ceil(elevation + impl.f); for example, 3.5 plus that value
        // is rounded up to a whole pixel.
        fab.m = true;
        fab.impl.f(rect);
        int padding = (int) Math.ceil(3.5f + fab.impl.f);
        assertEquals(new Rect(padding, padding, padding, padding), rect);
        assertTrue(fab.impl.q());
    }

    @Test
    public void preDrawStoresRotationWhileAttached() {
        FloatingActionButton fab = attachedFab();
        fab.setRotation(30f);
        // Pre-draw is dispatched directly, without a layout pass, and the 30-degree rotation must
        // then be found in impl.k.
        fab.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(30f, fab.impl.k, 0f);
    }

    @Test
    public void thresholdEvaluatorSnapsSmallValuesToZero() {
        ThresholdFloatEvaluator evaluator = new ThresholdFloatEvaluator();
        // Results below the threshold snap to 0: halfway from 0 to 0.19 gives 0.095, which becomes
        // 0, and the full way to -3 gives -3, which also becomes 0, while halfway to 1 keeps 0.5.
        assertEquals(0f, (Float) evaluator.evaluate(0.5f, 0f, 0.19f), 0f);
        assertEquals(0f, (Float) evaluator.evaluate(1f, 0f, -3f), 0f);
        assertEquals(0.5f, (Float) evaluator.evaluate(0.5f, 0f, 1f), 0f);
    }
}
