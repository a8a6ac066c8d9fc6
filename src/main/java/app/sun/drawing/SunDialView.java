/*
 * Draws a circular dial in this order: filled wedges from arcs, three concentric guide circles,
 * radial lines from markers, one dashed custom line, then dots with optional labels on the outer
 * rim. Later items paint over earlier ones. Callers fill the three lists and onDraw reads them.
 * onMeasure forces a square size. setCustomPosition moves the dashed line and requests a redraw,
 * and passing null hides the line.
 */
package app.sun.drawing;

import runtime.KotlinIntrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

public final class SunDialView extends View {
    public final ArrayList arcs;
    public final ColorShape circlePaint;
    public final ArrayList dots;
    public final LineMarker customMarker;
    public final ArrayList markers;

    /**
     * The guide-circle and dashed-marker paints are set up once here and reused on every draw. The
     * custom marker starts with no angle, so no dashed line appears until setCustomPosition gives
     * it one.
     */
    public SunDialView(Context context) {
        super(context, null, 0);
        ColorShape circlePaint = new ColorShape("#cc777b7e");
        Paint circle = circlePaint.paint;
        circle.setColor(Color.parseColor("#cc777b7e"));
        circle.setStyle(Paint.Style.STROKE);
        circle.setStrokeWidth(3.0f);
        circle.setAntiAlias(true);
        this.circlePaint = circlePaint;
        LineMarker customMarker = new LineMarker("#ffea6100", null);
        Paint paint = customMarker.paint;
        paint.setColor(Color.parseColor("#ffea6100"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6.0f);
        paint.setPathEffect(new DashPathEffect(new float[]{30.0f, 30.0f}, 0.0f));
        paint.setAntiAlias(true);
        this.customMarker = customMarker;
        this.dots = new ArrayList();
        this.markers = new ArrayList();
        this.arcs = new ArrayList();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        KotlinIntrinsics.checkNotNullParameter("canvas", canvas);
        super.onDraw(canvas);
        float width = getWidth() / 2.0f;
        float height = getHeight() / 2.0f;
        // The radius leaves a margin of 30 on each side of the width. For a 660-wide view the
        // centre is at 330 and the radius is 300.
        float radius = (getWidth() - 60.0f) / 2.0f;
        for (StrokedArc arc : (ArrayList<StrokedArc>) this.arcs) {
            float sweepAngle = arc.endAngle - arc.startAngle;
            RectF rectF = new RectF();
            rectF.set(width - radius, height - radius, width + radius, height + radius);
            // drawArc measures angles clockwise from the three o'clock direction, unlike the
            // markers below. Passing useCenter as true closes each arc into a filled wedge back to
            // the centre.
            canvas.drawArc(rectF, arc.startAngle, sweepAngle, true, arc.paint);
        }
        canvas.drawCircle(width, height, radius, this.circlePaint.paint);
        canvas.drawCircle(width, height, 0.33f * radius, this.circlePaint.paint);
        canvas.drawCircle(width, height, 0.66f * radius, this.circlePaint.paint);
        // Angles are in degrees, clockwise from the top of the dial.
        for (LineMarker lineMarker : (ArrayList<LineMarker>) this.markers) {
            Double angle = lineMarker.angle;
            if (angle != null) {
                double angle2 = angle;
                // Sine gives the x offset and cosine the y offset, which is subtracted from the
                // centre. With the 300 radius above, 0 degrees ends at (330, 30) and 90 degrees at
                // (630, 330).
                canvas.drawLine(width, height, (((float)Math.sin(Math.toRadians(angle2))) * radius + width), (height - ((float)Math.cos(Math.toRadians(angle2))) * radius), lineMarker.paint);
            }
        }
        Double angle3 = this.customMarker.angle;
        if (angle3 != null) {
            double customAngle = angle3;
            canvas.drawLine(width, height, (((float)Math.sin(Math.toRadians(customAngle))) * radius + width), (height - ((float)Math.cos(Math.toRadians(customAngle))) * radius), this.customMarker.paint);
        }
        for (LabeledDot labeledDot : (ArrayList<LabeledDot>) this.dots) {
            double dotAngle = labeledDot.angle;
            float dotX = (((float)Math.sin(Math.toRadians(dotAngle))) * radius + width);
            float dotY = (height - ((float)Math.cos(Math.toRadians(dotAngle))) * radius);
            canvas.drawCircle(dotX, dotY, labeledDot.radius, labeledDot.paint);
            String label = labeledDot.label;
            if (label != null) {
                // The label's baseline is shifted 17 left and 11 down from the dot centre.
                // labelPaint is set only for dots that have a label, which matches this null
                // check.
                canvas.drawText(label, dotX - 17, dotY + 11, labeledDot.labelPaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides take the smaller of the two offered sizes. This keeps the dial square, so a
        // radius taken from the width also fits within the height.
        int min = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    public final void setCustomPosition(Double angle) {
        this.customMarker.angle = angle;
        invalidate();
    }
}
