package shared;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the support-project screen: the frame that holds the tabbed fragment.
 */
public final class SupportProjectBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayout container;
    /** The merged binding's kind and flag, stored as the screen passes them (10, false); nothing reads them. */
    public final int kind;
    public final boolean flag;

    public SupportProjectBinding(CoordinatorLayout rootView, FrameLayout container, int kind, boolean flag) {
        this.rootView = rootView;
        this.container = container;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
