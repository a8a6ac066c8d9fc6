/*
 * Packs many small zero-argument callbacks into one Function0. The constructor stores an owner and
 * a kind, and invoke switches on kind to decide what type owner is and what to do with it. Action
 * kinds run a side effect and return Unit: they open the info link for an InfoDialogFragment, fire
 * a ClickActionHandler or request a permission. Accessor kinds return a view binding or an
 * iterator taken from the owner. InfoDialogFragment builds one with kind 0 for its link, and
 * TodayButtonListener calls invoke on one for each of its non-zero kinds.
 */
package app.dialog;

import app.binding2.ScrollButtonAltBinding;
import app.binding2.ScrollButtonBinding;
import app.binding2.TabsBinding;
import app.binding.ActivityMainBinding;
import app.contact.ContactFragment;
import app.locations.ui.ClickActionHandler;
import app.locations.ui.LocationsFragment;
import app.presenter.NotificationView;
import app.util.AppUtils;
import app.widget.WidgetConfigActivity;
import app.widget.WidgetConfigPresenter;
import com.ixvivia.goldenhour.R;
import home.TabbedFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity;
import com.ixvivia.goldenhour.feature.iap.ui.plus.PlusVersionActivity;
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// One class holding many small lambda bodies; kind selects which one runs.
public final class ActionLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch in invoke and so fixes which type owner must have. Each branch casts
     * owner to its own class, so a mismatch throws ClassCastException when invoke runs, not at
     * construction.
     */
    public final int kind;
    /**
     * The object the selected branch acts on, for example the InfoDialogFragment for kind 0 or a
     * ClickActionHandler for the click kinds. It is held for as long as this callback is
     * referenced.
     */
    public final Object owner;

    public ActionLambda(Object owner, int kind) {
        // The 0 passed up is the arity, matching Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 3, 5, 12, 19 and 20 (library internals R8 merged in: a value provider, Room's
        // open-helper factory, a session scope, DataStore's file check, a schema array) are cut.
        switch (this.kind) {
            case 0:
                Fragment dialogFragmentBase = (InfoDialogFragment) this.owner;
                FragmentActivity activity = dialogFragmentBase.getActivity();
                // getActivity is null once the fragment is detached, so a late tap opens nothing
                // and still returns Unit.
                if (activity != null) {
                    String link = dialogFragmentBase.getString(R.string.info_link_url);
                    runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", link);
                    AppUtils.openInCustomTab(activity, link);
                }
                return Unit.INSTANCE;
            case 1:
                // Reads the fragment's binding field directly and passes it through checkNotNull
                // before the cast, so this accessor belongs to the period while the fragment's
                // view exists.
                ViewBinding locationsBinding = ((LocationsFragment) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(locationsBinding);
                return (app.settings.SettingsBinding) locationsBinding;
            // Every click kind forwards to the owner's own invoke. The kind value only tells which
            // wiring created the lambda; it does not change the behaviour.
            case 2:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 4:
                // The binding the activity set as its content (getBinding), not a second, detached one.
                return (librariesbinding.OpenSourceLibrariesBinding) ((OpenSourceLibrariesActivity) this.owner).getBinding();
            case 6:
                // Here owner is any Iterable, and each invoke asks it for an iterator again.
                return ((Iterable) this.owner).iterator();
            case 7:
                ViewBinding notificationBinding = ((NotificationView) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(notificationBinding);
                return (ActivityMainBinding) notificationBinding;
            case 8:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 9:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 10:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 11:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 13:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 14:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 15:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 16:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 17:
                // The binding the screen shows (ToolbarActivity made it in onCreate), not a second
                // inflated copy that never reaches the window.
                return (databinding.WidgetConfigBinding) ((WidgetConfigActivity) this.owner).getBinding();
            // Owner is a WidgetConfigPresenter here, and the tap only starts a background-location
            // request through its locationPermission field.
            case 18:
                ((WidgetConfigPresenter) this.owner).locationPermission.requestBackgroundLocation();
                return Unit.INSTANCE;
            case 21:
                ViewBinding aboutBinding = ((app.about.AboutView) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(aboutBinding);
                return (ScrollButtonBinding) aboutBinding;
            case 22:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 23:
                return (iapbinding.RemoveAdsBinding) ((RemoveAdsActivity) this.owner).getBinding();
            case 24:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 25:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            case 26:
                ViewBinding tabsBinding = ((TabbedFragment) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(tabsBinding);
                return (TabsBinding) tabsBinding;
            case 27:
                return (iapbinding.PlusVersionBinding) ((PlusVersionActivity) this.owner).getBinding();
            case 28:
                ((ClickActionHandler) this.owner).invoke();
                return Unit.INSTANCE;
            // Handles every kind not matched above by treating owner as a ContactFragment and
            // returning its binding after the same checkNotNull step.
            default:
                ViewBinding contactBinding = ((ContactFragment) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(contactBinding);
                return (ScrollButtonAltBinding) contactBinding;
        }
    }
}
