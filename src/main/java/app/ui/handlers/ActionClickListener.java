package app.ui.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.k_2;
import com.ixvivia.goldenhour.design.widget.TextCompoundButton;
import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity;

import textfield.ClearTextDelegate;
import textfield.DropdownIconDelegate;
import textfield.PasswordToggleDelegate;

import addnotification.FragmentComponent;

import editnotification.EditClickHandler;

import app.options.DorlaVoFragmentView;
import app.dorlavo.DorlaVoBottomSheet;
import app.locations.ui.ClickActionHandler;
import app.search.SearchBottomSheetFragment;
import locationpicker.LocationSheetFragment;

/**
 * Routes a click to its target by kind. The target must match the type that kind casts to, or the
 * click throws ClassCastException. Kinds 3, 4, 11 and 12 behave identically, as do kinds 1, 2, 9
 * and 10.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i = TextCompoundButton.DEFAULT_STYLE;
                TextCompoundButton button = (TextCompoundButton) target;
                button.updateTextStyle();
                break;
            case 1:
                DorlaVoFragmentView fragmentView = (DorlaVoFragmentView) target;
                BottomSheetBehavior bottomSheetBehavior = fragmentView.behavior;
                bottomSheetBehavior.J(5);
                break;
            case 2:
                DorlaVoBottomSheet bottomSheet = (DorlaVoBottomSheet) target;
                BottomSheetBehavior bottomSheetBehavior2 = bottomSheet.behavior;
                bottomSheetBehavior2.J(5);
                break;
            case 3:
                ((ClickActionHandler) target).onClick();
                break;
            case 4:
                ((ClickActionHandler) target).onClick();
                break;
            case 5:
                ((k_2) target).b0();
                throw null;
            case 6:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) target;
                EditText editText = clearTextDelegate.editText;
                // With no editText the click does nothing, and the icon state is not refreshed
                // either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null text skips the clear, but the icon is still refreshed.
                    if (text != null) text.clear();
                    clearTextDelegate.refreshIconState();
                }
                break;
            case 7:
                ((DropdownIconDelegate) target).toggleDropdown();
                break;
            case 8:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) target;

                TextView etText = passwordToggleDelegate.editText;
                if (etText != null) {
                    // Read before the transformation changes so the cursor can be put back
                    // afterwards.
                    int cursorPosition = etText.getSelectionEnd();

                    // Toggle the transformation method
                    if (passwordToggleDelegate.editText != null && passwordToggleDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Restore the cursor position
                    if (cursorPosition >= 0) {
                        passwordToggleDelegate.editText.setSelection(cursorPosition);
                    }

                    // Runs after the toggle so the icon matches the new visibility.
                    passwordToggleDelegate.refreshIconState();
                }
                break;
            case 9:
                LocationSheetFragment locationSheet = (LocationSheetFragment) target;
                BottomSheetBehavior bottomSheetBehavior3 = locationSheet.behavior;
                bottomSheetBehavior3.J(5);
                break;
            case 10:
                SearchBottomSheetFragment searchSheet = (SearchBottomSheetFragment) target;
                BottomSheetBehavior bottomSheetBehavior4 = searchSheet.bottomSheetBehavior;
                bottomSheetBehavior4.J(5);
                break;
            case 11:
                ((ClickActionHandler) target).onClick();
                break;
            case 12:
                ((ClickActionHandler) target).onClick();
                break;
            case 13:
                int i2 = AddNotificationActivity.DEFAULT_STATE;
                ((FragmentComponent) target).onClick();
                break;
            default:
                int i3 =  EditNotificationActivity.defaultFlag;
                ((EditClickHandler) target).onClick();
        }
    }
}
