/*
 * Runs one fixed action per click, chosen by the integer kind given at construction, and casts the
 * stored target to the type that action needs. Kind 0 refreshes a TextCompoundButton's text style.
 * Kinds 1, 2, 9 and 10 read a BottomSheetBehavior from a fragment or sheet and set it to
 * STATE_HIDDEN. The remaining kinds call invoke on a handler object. Both fields are final, so an
 * instance repeats the same action on every click.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvivia.goldenhour.design.widget.TextCompoundButton;
import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity;

import addnotification.ChipClickAction;

import editnotification.ActionTarget;

import app.options.DorlaVoFragmentView;
import app.dorlavo.DorlaVoBottomSheet;
import app.locations.ui.ClickActionHandler;
import app.search.SearchBottomSheetFragment;
import locationpicker.LocationSheetFragment;

/**
 * Routes a click to its target by kind. The target must match the type that kind casts to, or the
 * click throws ClassCastException. Kinds 3, 4, 11 and 12 behave identically, as do kinds 1, 2, 9
 * and 10.
 * Material's date-picker (5), clear-text (6), dropdown (7) and password-toggle (8) end-icon clicks
 * that R8 merged in are cut (internal classes).
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one listener class can serve unrelated targets; nothing is checked at
     * construction, so a wrong type only surfaces on the first click.
     */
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
                // The behavior field is read at click time, so it must already be assigned when
                // the click arrives, or setState throws NullPointerException.
                BottomSheetBehavior bottomSheetBehavior = fragmentView.behavior;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case 2:
                DorlaVoBottomSheet bottomSheet = (DorlaVoBottomSheet) target;
                BottomSheetBehavior bottomSheetBehavior2 = bottomSheet.behavior;
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case 3:
                ((ClickActionHandler) target).invoke();
                break;
            case 4:
                ((ClickActionHandler) target).invoke();
                break;
            case 9:
                LocationSheetFragment locationSheet = (LocationSheetFragment) target;
                BottomSheetBehavior bottomSheetBehavior3 = locationSheet.behavior;
                bottomSheetBehavior3.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case 10:
                SearchBottomSheetFragment searchSheet = (SearchBottomSheetFragment) target;
                BottomSheetBehavior bottomSheetBehavior4 = searchSheet.bottomSheetBehavior;
                bottomSheetBehavior4.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case 11:
                ((ClickActionHandler) target).invoke();
                break;
            case 12:
                ((ClickActionHandler) target).invoke();
                break;
            case 13:
                int i2 = AddNotificationActivity.DEFAULT_STATE;
                ((ChipClickAction) target).invoke();
                break;
            // Catches every kind not matched above, including 5 through 8 and negative values, so
            // any such kind needs an ActionTarget as its target.
            default:
                int i3 =  EditNotificationActivity.defaultFlag;
                ((ActionTarget) target).invoke();
        }
    }
}
