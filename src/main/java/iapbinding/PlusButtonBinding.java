package iapbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the plus-version button that the remove-ads, theme and plus screens include; the
 * button is its own root.
 */
public final class PlusButtonBinding implements ViewBinding {
    public final MaterialButton root;
    public final MaterialButton button;

    public PlusButtonBinding(MaterialButton root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
