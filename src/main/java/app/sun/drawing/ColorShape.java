/*
 * A Shape that only passes its colour string on to Shape.
 */
package app.sun.drawing;

import base.Shape;

public final class ColorShape extends Shape {
    public ColorShape(String color) {
        super(color);
    }
}
