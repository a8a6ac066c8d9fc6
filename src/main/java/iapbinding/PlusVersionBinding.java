package iapbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the plus-version screen: its plus-version button under a LinearLayout root.
 */
public final class PlusVersionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PlusButtonBinding plusVersion;

    public PlusVersionBinding(LinearLayout rootView, PlusButtonBinding plusVersion) {
        this.rootView = rootView;
        this.plusVersion = plusVersion;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
