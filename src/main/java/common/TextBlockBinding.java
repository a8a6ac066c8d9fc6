package common;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a text block whose root is its subtitle text (the watch-ad part of the remove-ads and
 * theme screens: the ads-free date goes there).
 */
public final class TextBlockBinding implements ViewBinding {
    public final TextView root;
    public final TextView subtitle;
    /** The merged binding's kind and flag, stored as the screens pass them (13, false); nothing reads them. */
    public final int kind;
    public final boolean flag;

    public TextBlockBinding(TextView root, TextView subtitle, int kind, boolean flag) {
        this.root = root;
        this.subtitle = subtitle;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
