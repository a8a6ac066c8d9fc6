package iapbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import common.TextBlockBinding;

/**
 * Binding of the remove-ads screen: the plus-version button, the watch-ad text block and the
 * watch-ad button under a LinearLayout root.
 */
public final class RemoveAdsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PlusButtonBinding plusVersion;
    public final TextBlockBinding content;
    public final MaterialButton watchAd;

    public RemoveAdsBinding(LinearLayout rootView, PlusButtonBinding plusVersion, TextBlockBinding content, MaterialButton watchAd) {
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
