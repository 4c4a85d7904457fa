/*
 * Mutable integer coordinate that sprites return as collision probe points.
 */
package app.sprite;

public final class Point {
    public int x;
    public int y;

    public Point(int xx, int yy) {
        this.x = xx;
        this.y = yy;
    }
}
