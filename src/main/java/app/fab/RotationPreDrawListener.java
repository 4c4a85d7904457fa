/*
 * Before each draw, copies the rotation of the held d_2's view r into field k and calls s() only
 * when it differs from the last stored value; returning true lets every draw go ahead.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public RotationPreDrawListener(d_2 fabImpl) {
        this.fab = fabImpl;
    }

    public final boolean onPreDraw() {
        d_2 impl = this.fab;
        float rotation = impl.r.getRotation();
        if (impl.k != rotation) {
            impl.k = rotation;
            impl.s();
        }
        return true;
    }
}
