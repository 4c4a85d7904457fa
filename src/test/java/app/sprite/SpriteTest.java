/*
 * Tests the sprite classes under Robolectric using blank ARGB bitmaps: the animated sprite's
 * movement, bouncing and placement, its frame stepping until finished, hit-area collisions for its
 * two kinds against small scrolling sprites, and the on-screen limits of both sprite types. The
 * helpers build an animated sprite with a 100-pixel image, two 120-pixel frames and fixed
 * constructor numbers, and a 10-pixel scrolling sprite.
 */
package app.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.bitmap.BitmapFrame;
import app.bitmap.BitmapFrames;
import app.bitmap.BitmapImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest {
    private static Bitmap bitmap(int size) {
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    private static AnimatedSprite animated(int x, int y, int kind) {
        BitmapFrames frames = new BitmapFrames(new Bitmap[] {bitmap(120), bitmap(120)});
        return new AnimatedSprite(x, y, new BitmapFrame(bitmap(100)), frames, 4, 3, 300, 400, kind);
    }

    private static ScrollingSprite point(int x, int y) {
        return new ScrollingSprite(x, y, new BitmapImage(bitmap(10)), 2, 5, 300);
    }

    @Test
    public void animatedUpdateMovesBouncesAndPlaces() {
        for (int kind : new int[] {0, 1}) {
            AnimatedSprite sprite = animated(2, 0, kind);
            // With dx at -4, update moves x from 2 to -2 and y from 0 to 3, and the negative x
            // flips dx to 4.
            sprite.dx = -4;
            sprite.update(0, 0);
            assertEquals(-2, sprite.getX());
            assertEquals(3, sprite.getY());
            assertEquals(4, sprite.dx);
            // From x 190 the next step bounces again and turns dx back to -4.
            sprite.x = 190;
            sprite.update(0, 0);
            assertEquals(-4, sprite.dx);
            // Called with (150, 200), update places both kinds at x 100, y 100.
            sprite.update(150, 200);
            assertEquals(100, sprite.getX());
            assertEquals(100, sprite.getY());
        }
    }

    @Test
    public void drawFrameStepsFramesToFinished() {
        Canvas canvas = new Canvas(bitmap(400));
        for (int kind : new int[] {0, 1}) {
            AnimatedSprite sprite = animated(50, 50, kind);
            // One drawImage, then three drawFrame calls; the sprite reports finished only after
            // the third, with two frames in the set.
            sprite.drawImage(canvas, new Paint());
            sprite.drawFrame(canvas, new Paint());
            sprite.drawFrame(canvas, new Paint());
            assertFalse(sprite.isFinished());
            sprite.drawFrame(canvas, new Paint());
            assertTrue(sprite.isFinished());
        }
    }

    @Test
    public void collisionsUseKindsHitAreas() {
        AnimatedSprite kind0 = animated(0, 0, 0);
        // Kind 0 has five hit points; a point sprite at (50, 75) hits it and one at (10, 50)
        // misses.
        assertEquals(5, kind0.getHitPoints().size());
        assertTrue(kind0.collidesWith(point(50, 75)));
        assertFalse(kind0.collidesWith(point(10, 50)));

        // Kind 1 uses a different area: the edge points (10, 50) and (50, 10) hit, but the corner
        // (10, 10) does not.
        AnimatedSprite other = animated(0, 0, 1);
        assertTrue(other.collidesWith(point(10, 50)));
        assertTrue(other.collidesWith(point(50, 10)));
        assertFalse(other.collidesWith(point(10, 10)));

        // A 10-wide scrolling sprite at x is drawn over x - 5 to x + 5; kind0 has a hit point at (26, 0).
        assertTrue(point(30, -5).collidesWith(kind0));
        // At x 20 the drawn span is 15 to 25, which stops short of the hit point at 26.
        assertFalse(point(20, -5).collidesWith(kind0));
        assertFalse(point(200, 200).collidesWith(kind0));
    }

    @Test
    public void onScreenAtTheLimits() {
        // y 400 still counts as on screen and 401 does not, so the bottom limit is inclusive.
        AnimatedSprite sprite = animated(0, 400, 0);
        assertTrue(sprite.isOnScreen());
        sprite.y = 401;
        assertFalse(sprite.isOnScreen());

        ScrollingSprite scrolling = point(300, -10);
        assertTrue(scrolling.isOnScreen());
        // One update moves the scrolling sprite by (2, -5), from (300, -10) to (302, -15), which
        // is off screen.
        scrolling.update(0, 0);
        assertEquals(302, scrolling.x);
        assertEquals(-15, scrolling.y);
        assertFalse(scrolling.isOnScreen());
        // For a 10-pixel sprite, x -11 and y -11 are off screen while x 304 is still on.
        assertFalse(point(-11, 0).isOnScreen());
        assertTrue(point(304, 0).isOnScreen());
        assertFalse(point(0, -11).isOnScreen());
    }
}
