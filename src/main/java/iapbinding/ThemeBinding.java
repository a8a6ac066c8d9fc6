package iapbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import common.TextBlockBinding;

/**
 * Binding of the theme screenTheme: the plus-version button, the watch-ad text block and the
 * watch-ad button under a LinearLayout root.
 */
public final class ThemeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PlusButtonBinding plusVersion;
    public final TextBlockBinding content;
    public final MaterialButton watchAd;

    public ThemeBinding(LinearLayout rootView, PlusButtonBinding plusVersion, TextBlockBinding content, MaterialButton watchAd) {
        this.rootView = rootView;
        this.plusVersion = plusVersion;
        this.content = content;
        this.watchAd = watchAd;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
