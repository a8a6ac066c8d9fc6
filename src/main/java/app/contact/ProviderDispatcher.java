package app.contact;

import L7.h_2;

import M7.s_2;

import Y7.i_2;
import Y7.o_2;

import app.home.ActionHandler;
import app.home.MoonFragment;
import app.locationbinding.EditLocationBinding;
import app.locationbinding.LocationsBinding;
import app.locationbinding.SearchLocationBinding;
import app.locations.ui.ClickActionHandler;
import app.mainbinding.InvalidLicenseBinding;
import app.mainbinding.MainBinding;
import app.moonbinding.MoonFragmentBinding;
import app.notificationbinding.NotificationBinding;
import app.themebinding.ThemeBinding;

import com.ixvivia.goldenhour.app.GoldenHourApplication;
import com.ixvivia.goldenhour.feature.iap.ui.theme.ThemeActivity;
import com.ixvivia.goldenhour.feature.location.ui.edit.EditLocationActivity;
import com.ixvivia.goldenhour.feature.location.ui.list.LocationsActivity;
import com.ixvivia.goldenhour.feature.location.ui.search.SearchLocationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.add.AddNotificationActivity;
import com.ixvivia.goldenhour.feature.notifications.ui.edit.EditNotificationActivity;
import com.ixvivia.goldenhour.ui.invalidlicense.InvalidLicenseActivity;
import com.ixvivia.goldenhour.ui.main.MainActivity;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import p0.E_2;
import p0.H_2;
import p0.I_2;

/**
 * Runs one wrapped call chosen by kind. target must have the type that case casts to, or a()
 * throws ClassCastException.
 */
public final class ProviderDispatcher extends i_2 implements X7.a_2 {
    // selects which wrapped call a() performs
    public final int kind;
    public final Object target;

    /**
     * This constructor always uses kind 14. target must be an i_2 that also implements X7.a_2, or
     * the cast below fails.
     */
    public ProviderDispatcher(X7.a_2 target) {
        super(0);
        kind = 14;
        this.target = (i_2) target;
    }

    @Override
    public final Object a() {
        // Cases that only run a handler return h_2.a.
        h_2 unit = h_2.a;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ClickActionHandler) target).a();
                return unit;
            case 1:
                File file = (File) ((e1.b_2) target).a();
                String name = file.getName();
                Y7.h_2.d("getName(...)", name);
                // A name that does not give "preferences_pb" here is rejected with an
                // IllegalStateException naming the file, not returned.
                if (! e8.e_2.i0(name, "").equals("preferences_pb")) {
                    String message = "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb";
                    throw new IllegalStateException(message.toString());
                }
                return file;
            case 2:
                int unusedValue = ThemeActivity.DEFAULT_VALUE;
                return (ThemeBinding) ((ThemeActivity) target).getBinding();
            case 3:
                ((ClickActionHandler) target).a();
                return unit;
            case 4:
                ((ClickActionHandler) target).a();
                return unit;
            case 5:
                // Mode 0 is Context.MODE_PRIVATE.
                return ((GoldenHourApplication) target).getSharedPreferences("com.ixvivia.goldenhour.preferences", 0);
            case 6:
                int unusedValue2 = EditLocationActivity.DEFAULT_VALUE;
                return (EditLocationBinding) ((EditLocationActivity) target).getBinding();
            case 7:
                ((ClickActionHandler) target).a();
                return unit;
            case 8:
                ((ClickActionHandler) target).a();
                return unit;
            case 9:
                int defaultEditMode = LocationsActivity.DEFAULT_EDIT_MODE;
                return (LocationsBinding) ((LocationsActivity) target).getBinding();
            case 10:
                ((ClickActionHandler) target).a();
                return unit;
            case 11:
                int defaultValue = SearchLocationActivity.DEFAULT_VALUE;
                return (SearchLocationBinding) ((SearchLocationActivity) target).getBinding();
            case 12:
                I_2 owner = (I_2) target;
                c3.e_2 factory = new c3.e_2(28);
                H_2 store = owner.e();
                C3.e_2 extras;
                // Owners that supply their own creation extras use them; all others fall back to
                // q0.a_2.b.
                if (owner instanceof p0.e_2) {
                    extras = ((p0.e_2) owner).d();
                } else {
                    extras = q0.a_2.b;
                }
                Y7.h_2.e("store", store);
                Y7.h_2.e("defaultCreationExtras", extras);
                // The key is fixed, so every call with the same owner looks up the same entry in
                // its store; changing it looks up a different entry.
                return (E_2) new v5.d_2(store, factory, extras).r(o_2.a(E_2.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
            case 13:
                // Returns target itself, cast to List.
                return (List) target;
            case 14:
                try {
                    // the wrapped call may throw this exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) ((X7.a_2) ((i_2) target)).a();
                } catch (SSLPeerUnverifiedException e) {
                    // A failed peer verification gives s_2.x instead of propagating.
                    return s_2.x;
                }
            case 15:
                // The field is read on every call and is not cached.
                R0.a_2 binding = ((MoonFragment) target).binding;
                Y7.h_2.b(binding);
                return (MoonFragmentBinding) binding;
            case 16:
                ((ClickActionHandler) target).a();
                return unit;
            case 17:
                ((ClickActionHandler) target).a();
                return unit;
            case 18:
                ((ClickActionHandler) target).a();
                return unit;
            case 19:
                ((ActionHandler) target).a();
                return unit;
            case 20:
                int initialValue = InvalidLicenseActivity.INITIAL_VALUE;
                return (InvalidLicenseBinding) ((InvalidLicenseActivity) target).getBinding();
            case 21:
                ((ActionHandler) target).a();
                return unit;
            case 22:
                ((ActionHandler) target).a();
                return unit;
            case 23:
                int initialState = MainActivity.INITIAL_STATE;
                return (MainBinding) ((MainActivity) target).getBinding();
            case 24:
                int defaultState = AddNotificationActivity.DEFAULT_STATE;
                return (NotificationBinding) ((AddNotificationActivity) target).getBinding();
            case 25:
                ((ActionHandler) target).a();
                return unit;
            case 26:
                ((ActionHandler) target).a();
                return unit;
            case 27:
                ((ActionHandler) target).a();
                return unit;
            case 28:
                ((ActionHandler) target).a();
                return unit;
            // Any kind not listed above, including negative values or values above 28, ends up
            // here.
            default:
                int defaultFlag = EditNotificationActivity.defaultFlag;
                return (NotificationBinding) ((EditNotificationActivity) target).getBinding();
        }
    }

    /**
     * kind is not range-checked; an unlisted value reaches the default branch.
     */
    public ProviderDispatcher(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
