/*
 * A zero-argument function whose invoke() performs one of many fixed operations on a stored
 * target, chosen by an integer kind. Depending on the kind, invoke() runs a click or action
 * handler and returns Unit, returns a screen's view binding, opens shared preferences, checks that
 * a preferences file has the right extension, returns the target as a list, or calls a
 * list-producing function. Kind and target are set once in a constructor and never change.
 * ContactFragment, for example, wraps its ClickActionHandler with kind 0 and hands the dispatcher
 * to a debounced click listener.
 */
package app.contact;

import android.content.Context;
import androidx.viewbinding.ViewBinding;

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
import iapbinding.ThemeBinding;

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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import runtime.KotlinIntrinsics;

/**
 * Runs one wrapped call chosen by kind. target must have the type that case casts to, or invoke()
 * throws ClassCastException. Kind 12 (lifecycle's internal SavedStateHandlesVM, which no served
 * package offers publicly) is cut (ProviderDispatcher.java.cut).
 */
public final class ProviderDispatcher extends Lambda implements Function0 {
    // selects which wrapped call invoke() performs
    public final int kind;
    /**
     * Its required type depends on kind; nothing checks this until invoke() casts it.
     */
    public final Object target;

    /**
     * This constructor always uses kind 14. target must be a Lambda that also implements Function0, or
     * the cast below fails.
     */
    public ProviderDispatcher(Function0 target) {
        // Arity 0 matches the Function0 contract of invoke().
        super(0);
        kind = 14;
        // The cast checks here that target is a Lambda, so a wrong type fails at construction
        // rather than in invoke().
        this.target = (Lambda) target;
    }

    @Override
    public final Object invoke() {
        // Cases that only run a handler return Unit.
        Unit unit = Unit.INSTANCE;
        // The field is read once into a local that every case casts.
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 1:
                // The wrapped function supplies the file; only the text after the last dot is
                // compared.
                File file = (File) ((Function0) target).invoke();
                String name = file.getName();
                KotlinIntrinsics.checkNotNullExpressionValue("getName(...)", name);
                // For example, "settings.preferences_pb" passes, "settings.json" throws, and a
                // name with no dot yields the empty default and also throws.
                if (! StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                    String message = "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb";
                    throw new IllegalStateException(message.toString());
                }
                return file;
            case 2:
                int unusedValue = ThemeActivity.INITIAL_VALUE;
                return (ThemeBinding) ((ThemeActivity) target).getBinding();
            case 3:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 4:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 5:
                // MODE_PRIVATE keeps the preferences file readable only by this app.
                return ((GoldenHourApplication) target).getSharedPreferences("com.ixvivia.goldenhour.preferences", Context.MODE_PRIVATE);
            case 6:
                int unusedValue2 = EditLocationActivity.DEFAULT_VALUE;
                return (EditLocationBinding) ((EditLocationActivity) target).getBinding();
            case 7:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 8:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 9:
                int defaultEditMode = LocationsActivity.DEFAULT_EDIT_MODE;
                return (LocationsBinding) ((LocationsActivity) target).getBinding();
            case 10:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 11:
                int defaultValue = SearchLocationActivity.DEFAULT_VALUE;
                // Through ToolbarActivity: the Kotlin screen's own (private) binding getter would hide it.
                return (SearchLocationBinding) ((app.base.ToolbarActivity) (SearchLocationActivity) target).getBinding();
            case 13:
                // Kind 13 makes no call; the stored object itself is the result.
                return (List) target;
            case 14:
                try {
                    // the wrapped call may throw this exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Kind 14 expects a Lambda that is also a Function0 and returns a List, as the
                    // one-argument constructor sets up.
                    return (List) ((Function0) ((Lambda) target)).invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // A failed peer verification gives an empty list instead of propagating.
                    return CollectionsKt.emptyList();
                }
            case 15:
                // The fragment's binding field is read directly, and checkNotNull throws if it has
                // not been set.
                ViewBinding binding = ((MoonFragment) target).binding;
                KotlinIntrinsics.checkNotNull(binding);
                return (MoonFragmentBinding) binding;
            case 16:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 17:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 18:
                ((ClickActionHandler) target).invoke();
                return unit;
            case 19:
                ((ActionHandler) target).invoke();
                return unit;
            case 20:
                int initialValue = InvalidLicenseActivity.INITIAL_VALUE;
                return (InvalidLicenseBinding) ((InvalidLicenseActivity) target).getBinding();
            case 21:
                ((ActionHandler) target).invoke();
                return unit;
            case 22:
                ((ActionHandler) target).invoke();
                return unit;
            case 23:
                int initialState = MainActivity.DEFAULT_VALUE;
                return (MainBinding) ((MainActivity) target).getBinding();
            case 24:
                int defaultState = AddNotificationActivity.DEFAULT_STATE;
                // Unlike case 15, this field is returned without a null check, so the caller may
                // receive null.
                return (NotificationBinding) ((AddNotificationActivity) target).binding;
            case 25:
                ((ActionHandler) target).invoke();
                return unit;
            case 26:
                ((ActionHandler) target).invoke();
                return unit;
            case 27:
                ((ActionHandler) target).invoke();
                return unit;
            case 28:
                ((ActionHandler) target).invoke();
                return unit;
            default:
                // Any kind without its own case ends up here, so target must then be an
                // EditNotificationActivity or the cast throws.
                int defaultFlag = EditNotificationActivity.defaultFlag;
                return (NotificationBinding) ((EditNotificationActivity) target).binding;
        }
    }

    /**
     * No validation happens here; a kind and target that do not match fail only when invoke()
     * runs.
     */
    public ProviderDispatcher(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
