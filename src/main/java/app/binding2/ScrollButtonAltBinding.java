/*
 * View binding for a layout whose root is a nested scroll view holding one material button;
 * getRoot returns the scroll view.
 */
package app.binding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ScrollButtonAltBinding implements ViewBinding {
    public final MaterialButton button;
    public final NestedScrollView scrollView;

    /**
     * Both views are stored exactly as given, with no null checks.
     */
    public ScrollButtonAltBinding(NestedScrollView nestedScrollView, MaterialButton materialButton) {
        this.scrollView = nestedScrollView;
        this.button = materialButton;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
