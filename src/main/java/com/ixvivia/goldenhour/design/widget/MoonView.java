/*
 * Square view that draws a moon phase: first a lit disk, then half-circle and half-ellipse arcs in
 * dark or lit paint that carve out the terminator. illumination picks the phase in bands of 50:
 * waxing crescent below 50, waxing gibbous below 100, waning gibbous below 150, waning crescent
 * from 150 up. setIllumination stores the value and redraws, and every draw recomputes radius and
 * glowRadius from the width.
 */
package com.ixvivia.goldenhour.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MoonView extends View {

    public final Paint darkPaint;

    public final Paint lightPaint;
    public int illumination;
    public float radius;
    public float glowRadius;

    public MoonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#1F1F1F"));
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        paint.setAntiAlias(true);
        this.darkPaint = paint;
        paint = new Paint();
        paint.setColor(Color.parseColor("#F6DC79"));
        paint.setStyle(style);
        paint.setAntiAlias(true);
        this.lightPaint = paint;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float width = this.getWidth();
        float divisor = 2;
        float centerX = width / divisor;
        float centerY = this.getHeight() / divisor;
        // With width 102, radius is 50 and glowRadius is 51; the arcs use glowRadius, one pixel
        // past the lit disk, so a dark half also covers the disk's edge.
        this.radius = ((float) this.getWidth() - 2.0F) / divisor;
        this.glowRadius = ((float) this.getWidth() - 2.0F) / divisor + 1;
        canvas.drawCircle(centerX, centerY, this.radius, this.lightPaint);
        // Offset of the terminator arc for the current illumination
        int glowRadiusOffsetPx;
        // The cast applies to glowRadius alone, so the offset is in whole pixels and the division
        // truncates. With glowRadius 51: illumination 25 gives 51*50/100 = 25, 75 gives 51 -
        // 51*50/100 = 26, 125 gives 51 - 25 = 26, and 175 gives 51*50/100 = 25.
        if (this.illumination < 50) {
            // Waxing Crescent
            glowRadiusOffsetPx = (int) this.glowRadius * this.illumination * 2 / 100;
        } else {
            if (this.illumination < 100) {
                // Waxing Gibbous
                glowRadiusOffsetPx = (int) this.glowRadius - (int) this.glowRadius * (this.illumination * 2 - 100) / 100;
            } else {
                if (this.illumination >= 150) {
                    // Waning Crescent
                    glowRadiusOffsetPx = (int) this.glowRadius * ((this.illumination - 100) * 2 - 100) / 100;
                } else {
                    // Waning Gibbous
                    glowRadiusOffsetPx = (int) this.glowRadius - (int) this.glowRadius * (this.illumination - 100) * 2 / 100;
                }
            }
        }

        RectF earthLit = new RectF();
        RectF waxingWaningMoon = new RectF();
        if (this.illumination < 50) {
            // Waxing Crescent
            earthLit.set(centerX - this.glowRadius + (float) glowRadiusOffsetPx - 2, centerY - this.glowRadius, centerX + this.glowRadius - (float) glowRadiusOffsetPx, centerY + this.glowRadius);
            // The left half goes dark, then the right half of an ellipse narrowed by the offset on
            // each side. At 0 the ellipse is the full circle, so the whole moon is dark; near 50
            // it is a sliver, so the right half stays lit.
            waxingWaningMoon.set(centerX - this.glowRadius, centerY - this.glowRadius, centerX + this.glowRadius, centerY + this.glowRadius);
            canvas.drawArc(waxingWaningMoon, 90.0F, 180.0F, true, this.darkPaint);
            canvas.drawArc(earthLit, -90.0F, 180.0F, true, this.darkPaint);
        } else if (this.illumination < 100) {
            // Waxing Gibbous
            earthLit.set(centerX - this.glowRadius + (float) glowRadiusOffsetPx + 2, centerY - this.glowRadius, centerX + this.glowRadius - (float) glowRadiusOffsetPx, centerY + this.glowRadius);
            // The lit left half of an ellipse that widens as the offset shrinks gives back the
            // left side, until the disk is fully lit at 100.
            waxingWaningMoon.set(centerX - this.glowRadius, centerY - this.glowRadius, centerX + this.glowRadius, centerY + this.glowRadius);
            canvas.drawArc(waxingWaningMoon, 90.0F, 180.0F, true, this.darkPaint);
            canvas.drawArc(earthLit, 90.0F, 180.0F, true, this.lightPaint);
        } else if (this.illumination < 150) {
            // Waning Gibbous
            earthLit.set(centerX - (float) glowRadiusOffsetPx - 2, centerY - this.glowRadius, centerX + (float) glowRadiusOffsetPx, centerY + this.glowRadius);
            // Here the ellipse's half-width is the offset itself. At 100 it is the full circle
            // drawn in lit paint, so the moon starts full; as the ellipse narrows, the right side
            // darkens.
            waxingWaningMoon.set(centerX - this.glowRadius, centerY - this.glowRadius, centerX + this.glowRadius, centerY + this.glowRadius);
            canvas.drawArc(waxingWaningMoon, -90.0F, 180.0F, true, this.darkPaint);
            canvas.drawArc(earthLit, -90.0F, 180.0F, true, this.lightPaint);
        } else {
            // Waning Crescent
            earthLit.set(centerX - (float) glowRadiusOffsetPx + 2, centerY - this.glowRadius, centerX + (float) glowRadiusOffsetPx, centerY + this.glowRadius);
            // The dark left half of the same ellipse eats into the left side, which is fully lit
            // at 150 and nearly all dark near 199.
            waxingWaningMoon.set(centerX - this.glowRadius, centerY - this.glowRadius, centerX + this.glowRadius, centerY + this.glowRadius);
            canvas.drawArc(waxingWaningMoon, -90.0F, 180.0F, true, this.darkPaint);
            canvas.drawArc(earthLit, 90.0F, 180.0F, true, this.darkPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int phunWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
        int phunHeightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller size and ignores the spec modes: 300 by 200 measures as 200 by 200.
        int availableSpaceForMeasurement = Math.min(phunWidthMeasureSpec, phunHeightMeasureSpec);
        this.setMeasuredDimension(availableSpaceForMeasurement, availableSpaceForMeasurement);
    }

    public final void setAngle(float angle) {
        // Rotates the whole view about its pivot, which is the center unless it has been changed.
        this.setRotation(angle);
    }

    public final void setIllumination(int illumination) {
        this.illumination = illumination;
        // invalidate schedules onDraw, which recomputes the arcs from the new value.
        this.invalidate();
    }
}
