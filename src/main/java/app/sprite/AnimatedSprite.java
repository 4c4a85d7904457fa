/*
 * A sprite that either steps with a bouncing horizontal motion or is placed under a given point;
 * it draws a still image or one pass through a frame sequence. Its kind selects behaviour. Kind 0
 * outlines its small hit rectangle in red when drawn and collides through that rectangle. Every
 * other kind collides through a cross of two bands over the middle of the image. Width, taken from
 * the initial image, also serves as height for the hit points, for placement and for the hit
 * areas.
 */
package app.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bitmap.BitmapFrame;
import app.bitmap.BitmapFrames;

public final class AnimatedSprite implements Sprite {
    public int x;
    public int y;
    public int dx;
    public int dy;
    public int rightLimit;
    public int bottomLimit;
    /**
     * Image width in pixels, read once from the initial bitmap; it is also used as the sprite's
     * height.
     */
    public int width;
    public BitmapFrame image;
    public BitmapFrames frames;
    public boolean active;
    public boolean finished;
    /**
     * Next frame to draw; it keeps counting past the end, so later drawFrame calls draw nothing
     * and leave finished true.
     */
    public int frameIndex;
    /**
     * Only 0 is told apart from all other values, in drawImage and collidesWith.
     */
    public final int kind;

    public AnimatedSprite(int xx, int yy, BitmapFrame initImage, BitmapFrames images, int dx, int dy, int maxX, int maxY, int kind) {
        this.kind = kind;
        if(kind != 1) {
            this.x = xx;
            this.y = yy;
            this.image = initImage;
            this.frames = images;
            this.dx = dx;
            this.dy = dy;
            this.rightLimit = maxX;
            this.bottomLimit = maxY;
            // Reading the width requires a non-null initImage with a bitmap.
            this.width = initImage.bitmap.getWidth();
            this.active = false;
            this.frameIndex = 0;
            this.finished = false;
            return;
        }
        this.x = xx;
        this.y = yy;
        this.image = initImage;
        this.frames = images;
        this.dx = dx;
        this.dy = dy;
        this.rightLimit = maxX;
        this.bottomLimit = maxY;
        this.width = initImage.bitmap.getWidth();
        this.active = false;
        this.frameIndex = 0;
        this.finished = false;
    }

    @Override
    public final boolean isActive() {
        switch(this.kind) {
            case 0:
                return this.active;
            default:
                return this.active;
        }
    }

    @Override
    public final void drawFrame(Canvas canvas, Paint paint) {
        switch(this.kind) {
            case 0:
                // Running past the last frame marks the sprite finished instead of drawing
                // anything.
                if (this.frameIndex >= this.frames.bitmaps.length) {
                    this.finished = true;
                } else {
                    // Centres a wider frame over the image: with a 120-pixel frame and an 80-pixel
                    // image the offset is 20, so the frame is drawn at (x - 20, y - 20); the
                    // horizontal offset is applied vertically as well.
                    int xoffset = (this.frames.bitmaps[this.frameIndex].getWidth() - this.image.bitmap.getWidth()) / 2;
                    canvas.drawBitmap(this.frames.bitmaps[this.frameIndex], this.x - xoffset, this.y - xoffset, paint);
                }
                ++this.frameIndex;
                return;
            default:
                if (this.frameIndex >= this.frames.bitmaps.length) {
                    this.finished = true;
                } else {
                    int xoffset = (this.frames.bitmaps[this.frameIndex].getWidth() - this.image.bitmap.getWidth()) / 2;
                    canvas.drawBitmap(this.frames.bitmaps[this.frameIndex], this.x - xoffset, this.y - xoffset, paint);
                }
                ++this.frameIndex;
                return;
        }
    }

    @Override
    public final List getHitPoints() {
        switch(this.kind) {
            case 0: {
                ArrayList result = new ArrayList();
                // Five probe points on the image's edges, using width as height; e.g. width 100 at
                // (0, 0) gives (26, 0), (74, 0), (0, 24), (100, 24) and (50, 100).
                result.add(new Point((int) (this.width * 0.26D + this.x), this.y));
                result.add(new Point((int) (this.width * 0.74D + this.x), this.y));
                result.add(new Point(this.x, (int) (this.width * 0.24D + this.y)));
                result.add(new Point(this.x + this.width, (int) (this.width * 0.24D + this.y)));
                result.add(new Point((int) (this.width * 0.5D + this.x), this.y + this.width));
                return result;
            }
            default: {
                ArrayList result = new ArrayList();
                result.add(new Point((int) (this.width * 0.26D + this.x), this.y));
                result.add(new Point((int) (this.width * 0.74D + this.x), this.y));
                result.add(new Point(this.x, (int) (this.width * 0.24D + this.y)));
                result.add(new Point(this.x + this.width, (int) (this.width * 0.24D + this.y)));
                result.add(new Point((int) (this.width * 0.5D + this.x), this.y + this.width));
                return result;
            }
        }
    }

    @Override
    public final void drawImage(Canvas canvas, Paint paint) {
        switch(this.kind) {
            case 0:
                if (this.image != null) {
                    canvas.drawBitmap(this.image.bitmap, this.x, this.y, paint);
                    // The paint colour is saved and restored so the red outline does not tint
                    // later drawing done with the same Paint.
                    int c = paint.getColor();
                    paint.setColor(Color.RED);
                    canvas.drawRect(this.getHitRect(), paint);
                    paint.setColor(c);
                }
                return;
            default:
                if (this.image != null) {
                    canvas.drawBitmap(this.image.bitmap, this.x, this.y, paint);
                }
                return;
        }
    }

    @Override
    public final boolean collidesWith(Sprite sprite) {
        boolean hit = false;
        Rect rect;
        Iterator points;
        switch(this.kind) {
            case 0:
                rect = this.getHitRect();
                points = sprite.getHitPoints().iterator();
                while(points.hasNext()) {
                    Point p = (Point)points.next();
                    // Android's Rect.contains counts the left and top edges but not the right and
                    // bottom ones, so a point exactly on the right or bottom edge is not a hit.
                    if (rect.contains(p.x, p.y)) {
                        hit = true;
                        break;
                    }
                }
                return hit;
            default:
                // A horizontal band across the full width, between 33% and 67% of the height, plus
                // a vertical band of the same proportions; a point in either band is a hit. With
                // width 90 at (0, 0), the bands are Rect(0, 29, 90, 60) and Rect(29, 0, 60, 90).
                rect = new Rect(this.x, (int) (this.y + this.width * 0.33D), this.x + this.width, (int) (this.y + this.width * 0.67D));
                Rect rect2 = new Rect((int) (this.x + this.width * 0.33D), this.y, (int) (this.x + this.width * 0.67D), this.y + this.width);
                points = sprite.getHitPoints().iterator();

                while (points.hasNext()) {
                    Point p = (Point) points.next();
                    if (rect.contains(p.x, p.y) || rect2.contains(p.x, p.y)) {
                        hit = true;
                        break;
                    }
                }
                return hit;
        }
    }

    // (0, 0) moves by the step and bounces at the side limits; other values place the sprite there.
    @Override
    public final void update(int xx, int yy) {
        switch(this.kind) {
            case 0:
                if(xx == 0 && yy == 0) {
                    this.x += this.dx;
                    this.y += this.dy;
                    // After the move, dx points right when x is below 10, and left when the right
                    // edge plus a 10-pixel margin passes rightLimit; e.g. width 50, rightLimit 300
                    // and x 245 give 305 > 300, so dx becomes negative. dy is never flipped.
                    this.dx = this.x < 10 ? Math.abs(this.dx) : (this.x + this.width + 10 > this.rightLimit ? -Math.abs(this.dx):this.dx);
                    return;
                } else {
                    // The given point becomes the bottom centre: width 60 at (200, 400) places the
                    // sprite at (170, 340). A target of exactly (0, 0) cannot be requested,
                    // because that pair means step.
                    this.x = xx - this.width / 2;
                    this.y = yy - this.width;
                    return;
                }
            default:
                if(xx == 0 && yy == 0) {
                    this.x += this.dx;
                    this.y += this.dy;
                    this.dx = this.x < 10 ? Math.abs(this.dx) : (this.x + this.width + 10 > this.rightLimit ? -Math.abs(this.dx):this.dx);
                    return;
                } else {
                    this.x = xx - this.width / 2;
                    this.y = yy - this.width;
                    return;
                }
        }
    }

    @Override
    public final void setActive(boolean active) {
        switch(this.kind) {
            case 0:
                this.active = active;
                return;
            default:
                this.active = active;
                return;
        }
    }

    @Override
    public final boolean isFinished() {
        switch(this.kind) {
            case 0:
                return this.finished;
            default:
                return this.finished;
        }
    }

    @Override
    public final boolean isOnScreen() {
        switch(this.kind) {
            case 0:
                 // Only the top edge is checked against bottomLimit, so leaving through the top or
                 // the sides still counts as on screen.
                 return this.y <= this.bottomLimit;
            default:
                return this.y <= this.bottomLimit;
        }
    }

    public final int getWidth() {
        switch(this.kind) {
            case 0:
                return this.width;
            default:
                return this.width;
        }
    }

    public final int getX() {
        switch(this.kind) {
            case 0:
                return this.x;
            default:
                return this.x;
        }
    }

    public final int getY() {
        switch(this.kind) {
            case 0:
                return this.y;
            default:
                return this.y;
        }
    }

    // Small rectangle near the bottom centre of the image.
    public final Rect getHitRect() {
        // With width 100 at (0, 0) this is Rect(48, 70, 52, 80); kind 0 uses it both for the red
        // outline and for collision tests.
        return new Rect((int) (this.width * 0.48D + this.x), (int) (this.width * 0.7D + this.y), (int) (this.width * 0.52D + this.x), (int) (this.width * 0.8D + this.y));
    }
}
