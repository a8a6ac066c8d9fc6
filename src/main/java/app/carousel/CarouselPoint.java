/*
 * Mutable pair of float coordinates, both 0.0 until set.
 */
package app.carousel;

public final class CarouselPoint {
    public float posX;
    public float posY;
}
