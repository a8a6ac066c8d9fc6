/*
 * Describes a filled, anti-aliased dot that SunDialView places on the dial's rim at an angle in
 * degrees, with an optional text label. The fill paint comes from Shape. A separate white text
 * paint of size 30 is created only when a label is given, so labelPaint stays null for unlabelled
 * dots.
 */
package app.sun.drawing;

import base.Shape;

import android.graphics.Color;
import android.graphics.Paint;

public final class LabeledDot extends Shape {
    public final double angle;
    public final String label;
    public final float radius;
    public Paint labelPaint;

    public LabeledDot(String color, double angle, float radius, String label) {
        super(color);
        this.angle = angle;
        this.radius = radius;
        this.label = label;
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        if (label != null) {
            Paint textPaint = new Paint();
            textPaint.setColor(Color.parseColor("#ffffff"));
            textPaint.setTextSize(30.0f);
            this.labelPaint = textPaint;
        }
    }
}
