/*
 * Describes a sector of the dial from startAngle to endAngle in degrees. SunDialView draws it with
 * the inherited paint, which is set here to a filled, anti-aliased style.
 */
package app.sun.drawing;

import base.Shape;

import android.graphics.Color;
import android.graphics.Paint;

public final class StrokedArc extends Shape {
    public final float endAngle;
    public final float startAngle;

    public StrokedArc(String color, float startAngle, float endAngle) {
        super(color);
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(6.0f);
        paint.setAntiAlias(true);
    }
}
