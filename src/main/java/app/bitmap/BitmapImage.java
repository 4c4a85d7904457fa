/*
 * Mutable holder that keeps a reference to one Bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;

public final class BitmapImage {
    public Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
