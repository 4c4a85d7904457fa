// Stand-in for the material library's FloatingActionButton, with only what the app's fab
// pieces use (the served material package holds none of the shrunk names they call).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import app.fab.LollipopFabImpl;
import app.fab.RotationPreDrawListener;

import shadow.ShadowViewDelegate;

public class FloatingActionButton extends ImageButton {
    /** Compat padding. */
    public boolean m;
    public final d_2 impl;
    private final RotationPreDrawListener preDrawListener;

    public FloatingActionButton(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        impl = new LollipopFabImpl(this, new b_2(this));
        impl.d = 6 * density;
        impl.e = 2 * density;
        impl.f = 6 * density;
        impl.l(impl.d, impl.e, impl.f);
        preDrawListener = new RotationPreDrawListener(impl);
    }

    /** The button's size in pixels. */
    public int getSizeDimension() {
        // This stub always gives 56 dp, unlike the material library, where a mini button or a
        // custom size gives another value.
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (impl != null) {
            impl.k(getDrawableState());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    public static final class b_2 implements ShadowViewDelegate {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }
    }
}
