/*
 * Mutable holder that keeps a reference to one Bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;

public final class BitmapFrame {
    public Bitmap bitmap;

    public BitmapFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
