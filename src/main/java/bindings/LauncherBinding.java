package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the launcher (layout activity_launcher): its root frame only. kind is the merged
 * binding's kind and is only kept.
 */
public final class LauncherBinding implements ViewBinding {
    public final FrameLayout root;
    public final int kind;

    public LauncherBinding(FrameLayout root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
