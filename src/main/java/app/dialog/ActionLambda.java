package app.dialog;

import app.coroutine.FileDataStore;
import app.coroutine.ScopeHolder;
import app.session.ScopedSession;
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
import bindingcore.BaseBinding;
import compatui.CompatActivity;
import core.UnitValue;
import dbhelper.DatabaseHolder;
import dbhelper.DatabaseOpenHelper;
import dbhelper.LazyOpenHelper;
import home.TabbedFragment;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvivia.goldenhour.feature.iap.ui.ads.RemoveAdsActivity;
import com.ixvivia.goldenhour.feature.iap.ui.plus.PlusVersionActivity;
import com.ixvivia.goldenhour.feature.opensourcelibraries.ui.OpenSourceLibrariesActivity;

import java.io.File;
import java.util.Set;

import uibase.BaseFragment;

// One class holding many small lambda bodies; kind selects which one runs.
public final class ActionLambda extends runtime.LambdaBase implements functions.NoArgFunction {
    public final int kind;
    public final Object owner;

    /**
     * The object that owner must be depends on kind. Passing the wrong kind fails with a
     * ClassCastException only when invoke() runs.
     */
    public ActionLambda(Object owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getActivity() is null once the fragment is detached. In that case the click does
                // nothing but still returns Unit.
                BaseFragment dialogFragmentBase = (InfoDialogFragment) this.owner;
                CompatActivity activity = dialogFragmentBase.getActivity();
                if (activity != null) {
                    String link = dialogFragmentBase.getString(2131886217);
                    runtime.KotlinIntrinsics.checkExpressionNotNull("getString(...)", link);
                    AppUtils.openCustomTab(activity, link);
                }
                return UnitValue.INSTANCE;
            case 1:
                // Binding accessors throw if the binding is null, for example before the view is
                // created or after it is cleared.
                BaseBinding locationsBinding = ((LocationsFragment) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(locationsBinding);
                return (app.settings.SettingsBinding) locationsBinding;
            case 2:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 3:
                return ((provider.ValueProvider) this.owner).provide();
            case 4:
                int openSourceInit = OpenSourceLibrariesActivity.classInit;
                return (app.opensource.OpenSourceLibrariesBinding) ((OpenSourceLibrariesActivity) this.owner).createBinding();
            case 5:
                LazyOpenHelper factory = (LazyOpenHelper) this.owner;
                String str = factory.name;
                Context context = factory.context;
                // The database file goes in the no-backup directory only when a name is given and
                // useNoBackupDirectory is set. Otherwise the name, including null, is passed
                // through as-is.
                SQLiteOpenHelper helper = (str == null || !factory.useNoBackupDirectory) ? new DatabaseOpenHelper(context, factory.name, new DatabaseHolder(), factory.callback, factory.allowDataLossOnRecovery) : new DatabaseOpenHelper(context, new File(context.getNoBackupFilesDir(), factory.name).getAbsolutePath(), new DatabaseHolder(), factory.callback, factory.allowDataLossOnRecovery);
                // Set right after construction, before the helper is returned for its first open.
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled);
                return helper;
            case 6:
                return ((Iterable) this.owner).iterator();
            case 7:
                BaseBinding notificationBinding = ((NotificationView) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(notificationBinding);
                return (ActivityMainBinding) notificationBinding;
            case 8:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 9:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 10:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 11:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 12:
                ScopeHolder coroutineScope = (ScopeHolder) this.owner;
                return new ScopedSession(coroutineScope);
            case 13:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 14:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 15:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 16:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 17:
                return (app.widgetui.WidgetConfigBinding) ((WidgetConfigActivity) this.owner).createBinding();
            case 18:
                ((WidgetConfigPresenter) this.owner).locationPermission.request();
                return UnitValue.INSTANCE;
            case 19:
                FileDataStore dataStore = (FileDataStore) this.owner;
                // The absolute path is the key, so two File objects that name the same file count
                // as one.
                File file = (File) dataStore.lazyFile.getValue();
                String absolutePath = file.getAbsolutePath();
                Object lock = FileDataStore.ACTIVE_FILES_LOCK;
                // The check and the add happen under one lock, so two stores cannot both pass the
                // check for the same path. A path that is already registered throws before it is
                // added again.
                synchronized (lock) {
                    Set set = FileDataStore.ACTIVE_FILES;
                    if (set.contains(absolutePath)) {
                        StringBuilder sb = new StringBuilder("There are multiple DataStores active for the same file: ");
                        sb.append(file);
                        sb.append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                        throw new IllegalStateException(sb.toString().toString());
                    }
                    runtime.KotlinIntrinsics.checkExpressionNotNull("it", absolutePath);
                    set.add(absolutePath);
                }
                return file;
            case 20:
                // Returns an array with one slot per schema element. All slots start as null.
                return new app.store.StoreEntry[((app.schema.SchemaElement[]) this.owner).length];
            case 21:
                BaseBinding aboutBinding = ((app.about.AboutView) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(aboutBinding);
                return (ScrollButtonBinding) aboutBinding;
            case 22:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 23:
                int removeAdsInit = RemoveAdsActivity.classInit;
                return (app.iap.RemoveAdsBinding) ((RemoveAdsActivity) this.owner).createBinding();
            case 24:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 25:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            case 26:
                BaseBinding tabsBinding = ((TabbedFragment) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(tabsBinding);
                return (TabsBinding) tabsBinding;
            case 27:
                int plusVersionInit = PlusVersionActivity.classInit;
                return (app.iap.PlusVersionBinding) ((PlusVersionActivity) this.owner).createBinding();
            case 28:
                ((ClickActionHandler) this.owner).handle();
                return UnitValue.INSTANCE;
            default:
                BaseBinding contactBinding = ((ContactFragment) this.owner).binding;
                runtime.KotlinIntrinsics.checkNotNull(contactBinding);
                return (ScrollButtonAltBinding) contactBinding;
        }
    }
}
