/*
 * Contract for sprites: still and frame drawing, moving via update, active and finished flags,
 * visibility, and collision through hit-point lists.
 */
package app.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public interface Sprite {
    boolean isActive();

    void drawFrame(Canvas canvas, Paint paint);

    List<Point> getHitPoints();

    void drawImage(Canvas canvas, Paint paint);

    boolean collidesWith(Sprite sprite);

    void update(int xx, int yy);

    void setActive(boolean active);

    boolean isFinished();

    boolean isOnScreen();
}
