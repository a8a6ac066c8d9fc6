package base;

import android.graphics.Paint;

/**
 * Base of the dial's drawn shapes: holds the paint. Subclasses and SunDialView set its colour and
 * style after construction.
 */
public abstract class Shape {
    public final Paint paint;

    public Shape(String color) {
        this.paint = new Paint();
    }
}
