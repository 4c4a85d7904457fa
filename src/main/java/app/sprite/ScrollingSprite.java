/*
 * A single image that drifts by a fixed step on each update, moving right by dx and up by dy, with
 * x as its horizontal centre and y as its top. It never animates: drawFrame and setActive do
 * nothing, isActive is always false and isFinished is always true.
 */
package app.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bitmap.BitmapImage;

public final class ScrollingSprite implements Sprite {

    public int x;
    public int y;
    public int dx;
    public int dy;
    public int rightLimit;
    public int wid;
    public int hei;
    public BitmapImage image;

    public ScrollingSprite(int x, int y, BitmapImage image, int dx, int dy, int maxX) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.image = image;
        this.rightLimit = maxX;
        this.hei = image.bitmap.getHeight();
        this.wid = image.bitmap.getWidth();
    }

    @Override
    public final void drawImage(Canvas canvas, Paint paint) {
        if (this.image != null) {
            // Drawing is shifted left by half the width; collidesWith and isOnScreen use the same box.
            canvas.drawBitmap(this.image.bitmap, this.x - this.wid / 2, this.y, paint);
        }
    }

    @Override
    public final List<Point> getHitPoints() {
        ArrayList result = new ArrayList();
        // Both probes are the top-centre point of the drawn image, so other sprites test this one
        // as a single point.
        result.add(new Point(this.x, this.y));
        result.add(new Point(this.x, this.y));
        return result;
    }

    @Override
    public final boolean collidesWith(Sprite sprite) {
        Iterator iterator = sprite.getHitPoints().iterator();

        Point p;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            p = (Point)iterator.next();
        } while(!(new Rect(this.x - this.wid / 2, this.y, this.x - this.wid / 2 + this.wid, this.y + this.hei)).contains(p.x, p.y));

        return true;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void drawFrame(Canvas canvas, Paint paint) {

    }

    @Override
    public final void update(int xx, int yy) {
        // The arguments are ignored; a positive dy moves the sprite up the screen.
        y -= dy;
        x += dx;
    }

    @Override
    public final void setActive(boolean active) {

    }

    @Override
    public final boolean isFinished() {
        return true;
    }

    @Override
    public final boolean isOnScreen() {
        // The sprite is on screen while its bottom edge is at or below 0 and its drawn span
        // overlaps 0 to rightLimit; e.g. wid 40 and x 10 span -10 to 30.
        return y + hei >= 0 && x - wid / 2 + wid >= 0 && x - wid / 2 <= rightLimit;
    }
}
