/*
 * Pairs a paint with a nullable angle; SunDialView draws nothing for the marker while the angle is
 * null.
 */
package app.sun.drawing;

import android.graphics.Color;
import android.graphics.Paint;

public final class LineMarker {
    public Double angle;
    public final Paint paint;

    public LineMarker(String color, Double angle) {
        this.angle = angle;
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor(color));
    }
}
