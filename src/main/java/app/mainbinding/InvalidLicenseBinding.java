/*
 * Keeps the invalid-licence screen's root and the two buttons that take the get-pro and retry
 * clicks. The constructor stores them unchecked, and getRoot hands back the root layout.
 */
package app.mainbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the invalid-licence screen (layout activity_invalid_license): the get-pro and
 * retry buttons.
 */
public final class InvalidLicenseBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton proVersionButton;
    public final MaterialButton retryButton;

    public InvalidLicenseBinding(ConstraintLayout root, MaterialButton proVersionButton, MaterialButton retryButton) {
        this.root = root;
        this.proVersionButton = proVersionButton;
        this.retryButton = retryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
