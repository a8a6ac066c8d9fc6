/*
 * Draws a line over a RecyclerView that uses a CarouselLayoutManager, once for each entry in its
 * item list. The paint is set up in the constructor and adjusted on every draw, and the manager's
 * q object supplies the line's end points.
 */
package app.carousel;

import recycler.DecorationBase;

import colors.ColorBlender;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends DecorationBase {
    public final Paint debugPaint = new Paint();
    public final List decorationItems = DesugarCollections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.debugPaint.setStrokeWidth(5.0f);
        this.debugPaint.setColor(-65281);
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
        // Replaces the 5.0 stroke width from the constructor with a dimension resource on every
        // draw, so the constructor value only lasts until the first drawOver.
        this.debugPaint.setStrokeWidth(recyclerView.getResources().getDimension(2131165436));
        Iterator i = this.decorationItems.iterator();
        while (i.hasNext()) {
            // Each element is cast to ActivityComponent, so an element of another type throws
            // ClassCastException here.
            ActivityComponent item = (ActivityComponent)i.next();
            // Throws NullPointerException on a null element before any drawing happens.
            item.getClass();
            this.debugPaint.setColor(ColorBlender.blend(-65281, 0.0f, -16776961));
            // H0() chooses the axis: true draws a line at x=0 from q.top() to q.bottom(), false a
            // line at y=0 from q.left() to q.right().
            if (((CarouselLayoutManager)recyclerView.getLayoutManager()).H0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.top(), 0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.bottom(), this.debugPaint);
            } else {
                canvas.drawLine(((CarouselLayoutManager)recyclerView.getLayoutManager()).q.left(), 0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.right(), 0.0f, this.debugPaint);
            }
        }
    }
}
