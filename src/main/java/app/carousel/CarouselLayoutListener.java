/*
 * Watches a view's layout changes and, only when its bounds actually move, schedules work on a
 * CarouselLayoutManager. That work is posted to the view instead of being run inside the callback.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import callbacks.LayoutManagerRunnable;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager) {
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Fails with NullPointerException at once if the listener was built with a null manager.
        carouselLayoutManager.getClass();
        // Only react when the bounds actually changed.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            // Posting queues the work on the view's message queue, so it runs later rather than
            // during the layout callback; the 1 selects LayoutManagerRunnable's mode.
            view.post(new LayoutManagerRunnable(carouselLayoutManager, 1));
        }
    }
}
