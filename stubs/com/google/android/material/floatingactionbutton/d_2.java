// Stand-in for the material library's floating action button implementation base, under its
// shrunk name (the served material package holds no class by this name).
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

import shadow.ShadowViewDelegate;

public abstract class d_2 {
    public static final TimeInterpolator y_3 = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final int[] z = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] D = {android.R.attr.state_enabled};
    public static final int[] E = {};

    public final FloatingActionButton r;
    public final ShadowViewDelegate s;
    public boolean b;
    /** Resting elevation, hovered/focused and pressed translations. */
    public float d;
    public float e;
    public float f;
    /** Last rotation seen before a draw. */
    public float k;

    public d_2(FloatingActionButton button, ShadowViewDelegate delegate) {
        r = button;
        s = delegate;
    }

    /** Padding for the shadow: elevation plus pressed translation, rounded up. */
    public void f(Rect rect) {
        int padding = (int) Math.ceil(e() + f);
        rect.set(padding, padding, padding, padding);
    }

    /** Puts the padding from f(Rect) on the button. */
    public final void t() {
        Rect rect = new Rect();
        f(rect);
        r.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public abstract float e();

    public abstract void i();

    public abstract void j();

    public abstract void k(int[] state);

    public abstract void l(float elevation, float hoveredFocused, float pressed);

    public abstract void p();

    public abstract boolean q();

    public abstract void s();
}
