/*
 * Drives the elevation and translationZ of the view r from its enabled, pressed, focused and
 * hovered state. On API 21, k sets both values directly on each state change and l only refreshes
 * drawable state. On other levels, l installs a StateListAnimator whose entries come from
 * createElevationAnimator, and k does nothing. f sets the shadow padding rect, and q reports the
 * cases in which that padding is not zero.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

import shadow.ShadowViewDelegate;

public final class LollipopFabImpl extends d_2 {
    /**
     * Sets elevation at once, then animates translationZ over 100 ms with the shared
     * interpolator.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, translationZ).setDuration(100));
        animatorSet.setInterpolator(d_2.y_3);
        return animatorSet;
    }

    /**
     * Reports the view's current elevation rather than a stored value.
     */
    public final float e() {
        return r.getElevation();
    }

    /**
     * Unless flag m is set on the owning button, puts the same inset on all four sides: the
     * negated half of a negative size dimension when b is set, else 0. For example, a size of -40
     * gives 20 on each side.
     */
    public final void f(Rect rect) {
        // The cast to FloatingActionButton.b_2 reaches the outer button through this$0; any other
        // type held in s throws ClassCastException.
        FloatingActionButton floatingActionButton = ((FloatingActionButton.b_2) s).this$0;
        if (floatingActionButton.m) {
            super.f(rect);
        } else {
            int padding = 0;
            if (b && r.getSizeDimension() < 0) {
                padding = -r.getSizeDimension() / 2;
            }
            rect.set(padding, padding, padding, padding);
        }
    }

    public final void i() {
    }

    public final void j() {
        t();
        throw null;
    }

    public final void k(int[] iArr) {
        // On every level other than 21 this does nothing, leaving state changes to the
        // StateListAnimator that l installs.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.r.isEnabled()) {
                this.r.setElevation(d);
                // While enabled, elevation is d and translationZ is f when pressed, e when focused
                // or hovered, and 0 otherwise; pressed is tested first, so it wins.
                if (this.r.isPressed()) {
                    this.r.setTranslationZ(this.f);
                } else if (this.r.isFocused() || this.r.isHovered()) {
                    this.r.setTranslationZ(e);
                } else {
                    this.r.setTranslationZ(0.0f);
                }
            } else {
                this.r.setElevation(0.0f);
                this.r.setTranslationZ(0.0f);
            }
        }
    }

    public final void l(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int i = Build.VERSION.SDK_INT;
        if (i == 21) {
            this.r.refreshDrawableState();
        } else {
            // A StateListAnimator plays the first entry whose state matches, so the order of the
            // addState calls below decides which animation wins when several states hold.
            StateListAnimator stateListAnimator = new StateListAnimator();
            // State z (pressed) animates translationZ to pressedTranslationZ, while states A, B and C
            // (hovered or focused) animate it to hoveredFocusedTranslationZ.
            stateListAnimator.addState(d_2.z, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(d_2.A, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(d_2.B, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(d_2.C, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0));
            // On API 22 to 24 an extra 100 ms step animates translationZ to the value it has when
            // l runs, so the drop to 0 starts only after that step.
            if (i >= 22 && i <= 24) {
                View view = this.r;
                arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, 0.0f).setDuration(100));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(d_2.y_3);
            // State D plays in sequence: the elevation at once, then translationZ back to 0. State E
            // drops both to 0.
            stateListAnimator.addState(d_2.D, animatorSet);
            stateListAnimator.addState(d_2.E, createElevationAnimator(0.0f, 0.0f));
            this.r.setStateListAnimator(stateListAnimator);
        }
        if (q()) {
            t();
            throw null;
        }
    }

    public final void p() {
    }

    public LollipopFabImpl(FloatingActionButton floatingActionButton, ShadowViewDelegate shadowViewDelegate) {
        super(floatingActionButton, shadowViewDelegate);
    }

    public final void s() {
    }

    /**
     * True when flag m is set on the owning button, or when b is set and r's size dimension is
     * negative; these are exactly the cases in which f does not zero the rect.
     */
    public final boolean q() {
        FloatingActionButton floatingActionButton = ((FloatingActionButton.b_2) s).this$0;
        return floatingActionButton.m || (b && r.getSizeDimension() < 0);
    }
}
