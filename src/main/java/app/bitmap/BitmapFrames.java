/*
 * Mutable holder that keeps a reference to an array of Bitmaps.
 */
package app.bitmap;

import android.graphics.Bitmap;

public final class BitmapFrames {
    public Bitmap[] bitmaps;

    public BitmapFrames(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }
}
