/*
 * Holds a horizontally scrolling stats row and three of its text views. The HorizontalScrollView
 * is the root, so that view is what getRoot returns to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HorizontalStatsBinding implements ViewBinding {
    public final int mode;
    public final HorizontalScrollView scrollView;
    public final TextView labelTwo;
    public final TextView tvMaxSpeedRange;
    public final TextView labelThree;

    /**
     * The mode argument comes last in the parameter list but is stored in its own field, separate
     * from the views.
     */
    public HorizontalStatsBinding(HorizontalScrollView scrollView, TextView labelTwo, TextView tvMaxSpeedRange, TextView labelThree, int mode) {
        this.mode = mode;
        this.scrollView = scrollView;
        this.labelTwo = labelTwo;
        this.tvMaxSpeedRange = tvMaxSpeedRange;
        this.labelThree = labelThree;
    }

    /**
     * Returns the scroll view, which is the container of the three text views.
     */
    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
