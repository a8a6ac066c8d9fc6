/*
 * Routes many unrelated callbacks through one untyped wrapped object, and each method casts it to
 * the type that method needs. An instance therefore supports only the methods that match what it
 * was built with. A Context yields the singleton component, a location sheet fragment handles item
 * picks, a list adapter receives lists, a launcher presenter moves on to the main screen, and a
 * file is read as cached settings JSON. The no-argument constructor makes a flat list of
 * alternating header names and values, which the header methods edit and toHeaderList turns into
 * Headers. A call whose cast does not match throws ClassCastException.
 */
package settings;

import runtime.KotlinIntrinsics;

import encoding.session.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.ListAdapter;

import analytics.Analytics;

import app.di.SingletonComponent;
import app.location.GeoLocation;
import app.ui.handlers.Callback;

import com.google.android.gms.common.api.ApiException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvivia.goldenhour.ui.main.MainActivity;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import launcher.LauncherNavigator;
import launcher.LauncherPresenter;

import locationpicker.LocationPresenter;
import locationpicker.LocationSheetFragment;

import okhttp3.Headers;

import okio.Okio;

import org.json.JSONObject;

public class SettingsCacheHandler
        implements ComponentSupplier,
                Callback {

    /**
     * Shared by every method and never type-checked up front, so its runtime type decides which
     * methods can be called.
     */
    public Object wrapped;

    public SettingsCacheHandler(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * The application's component supplier (wrapped is the application): builds the singleton
     * component on the application context, once, for the ApplicationComponentManager.
     */
    @Override
    public Object get() {
        return new SingletonComponent(new ApplicationContextModule((Context) this.wrapped));
    }

    /**
     * This callback and the next two do nothing and ignore their arguments.
     */
    public void onStatus(int n) {}

    public void onPositionChanged(int n) {}

    public void onScroll(int n, float offset) {}

    /**
     * Both arguments are checked for null, then the pair is appended through addHeader, so the
     * value is trimmed and the name is not validated.
     */
    public void setUserAttribute(String name, String value) {
        KotlinIntrinsics.requireParameter("name", name);
        KotlinIntrinsics.requireParameter("value", value);
        new Headers.Builder().add(name, value);
        this.addHeader(name, value);
    }

    @Override
    public void onEvent(int position, Object object) {
        // If the item is not a GeoLocation, the cast throws ClassCastException before the null
        // check runs.
        GeoLocation item = (GeoLocation) object;
        KotlinIntrinsics.requireParameter("item", item);
        LocationPresenter presenter = ((LocationSheetFragment) this.wrapped).getPresenter();
        Integer index = position;
        // Logs the tapped position with the location event, then selects the item using the
        // presenter's current selection mode.
        Analytics.logEvent(presenter.analytics, "location", null, index, 2);
        presenter.repository.selectLocation(item, presenter.selectionMode);
        BottomSheetBehavior behavior = presenter.sheet.behavior;
        // Hiding the bottom sheet closes the picker once a choice is made, and a missing behavior
        // is reported as an uninitialized property error.
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            KotlinIntrinsics.throwUninitialized("behavior");
            throw null;
        }
    }

    /**
     * Replaces the adapter's contents with the given object, which must be a List.
     */
    public void dispatch(Object object) {
        ((ListAdapter) this.wrapped).submitList((List) object);
    }

    /**
     * Keeps the list flat, with each name at an even index and its trimmed value right after it,
     * so " gzip " is stored as "gzip". A repeated name is appended again, not merged.
     */
    public void addHeader(String name, String value) {
        KotlinIntrinsics.requireParameter("name", name);
        KotlinIntrinsics.requireParameter("value", value);
        ((ArrayList) this.wrapped).add(name);
        ((ArrayList) this.wrapped).add(value.trim());
    }

    public void addValidatedHeader(String name, String value) {
        KotlinIntrinsics.requireParameter("name", name);
        KotlinIntrinsics.requireParameter("value", value);
        // An empty name is rejected before the character scan.
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; ++i) {
            char current = name.charAt(i);
            // Only visible ASCII from '!' (0x21) to '~' (0x7e) passes. For "X Y" the space fails
            // at index 1, and the message reads "Unexpected char 0x20 at 1 in header name: X Y".
            if ('!' <= current && current < '\u007f') {
                continue;
            }
            String format = String.format("Unexpected char %#04x at %d in header name: %s", (int) current, i, name);
            throw new IllegalArgumentException(format.toString());
        }
        this.addHeader(name, value);
    }

    public void handleLicenseResult(int n) {
        final String value = "license validation: allow " + n;
        final LauncherPresenter launcherPresenter = (LauncherPresenter) this.wrapped;
        KotlinIntrinsics.requireParameter("clazz", launcherPresenter);
        KotlinIntrinsics.requireParameter("message", value);
        // Logs the license success event, then hands off from the launcher to the main screen.
        Analytics.logEvent(launcherPresenter.analytics, "license_valid", null, null, 6);
        final LauncherNavigator launcherNavigator = launcherPresenter.navigator;
        final int initialState = MainActivity.DEFAULT_VALUE;
        final Activity launcherActivity = launcherNavigator.activity;
        final Intent currentIntent = launcherActivity.getIntent();
        KotlinIntrinsics.requireExpressionValue("getIntent(...)", currentIntent);
        // Copying the launcher's extras keeps whatever it was started with available to the main
        // screen.
        final Intent mainIntent = new Intent(launcherActivity, MainActivity.class);
        mainIntent.putExtras(currentIntent);
        launcherActivity.startActivity(mainIntent);
        // Finishing the launcher takes it off the back stack, so pressing back does not return to
        // it.
        launcherActivity.finish();
    }

    public Headers toHeaderList() {
        // Headers.of takes names and values as one alternating array, so the list must hold an
        // even count; ["Accept", "json"] becomes one header.
        return Headers.of((String[]) ((ArrayList) this.wrapped).toArray(new String[0]));
    }

    /**
     * Returns null when the file is missing or when reading or parsing fails, because failures are
     * logged, not thrown.
     */
    public JSONObject readCachedSettings() {
        // Levels 3 and 2 are Android's DEBUG and VERBOSE, so these messages appear only when the
        // tag is enabled at those levels.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject jSONObject = null;
        FileInputStream stream = null;
        try {
            final File settingsFile = (File) this.wrapped;
            if (settingsFile.exists()) {
                stream = new FileInputStream(settingsFile);
                // Reads the whole file as UTF-8 text before parsing, so a partly written file
                // fails as invalid JSON and yields null.
                jSONObject = new JSONObject(Okio.buffer(Okio.source(stream)).readUtf8());
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // The stream is closed even after a parse error, and a close failure is only logged
            // without changing the result.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.e("FirebaseCrashlytics", "Error while closing settings cache file.", e);
                }
            }
        }
        return jSONObject;
    }

    public void removeHeader(String name) {
        // Names and values alternate in the list, so it is walked in steps of two.
        int i = 0;
        // Size is read again on each pass because removals shrink the list.
        while (i < ((ArrayList) this.wrapped).size()) {
            if (name.equalsIgnoreCase((String) ((ArrayList) this.wrapped).get(i))) {
                ((ArrayList) this.wrapped).remove(i);
                ((ArrayList) this.wrapped).remove(i);
                // Stepping back two cancels the step below, so the pair that shifted into index i
                // is checked too. In [a, 1, A, 2], removing "a" leaves [A, 2], and the
                // case-insensitive match then finds A at index 0.
                i -= 2;
            }
            i += 2;
        }
    }

    // Backs a list of alternating header names and values.
    public SettingsCacheHandler() {
        // An initial capacity of 20 fits ten name/value pairs before the list grows.
        wrapped = new ArrayList<>(20);
    }

    // Leaves the wrapped object unset.
    public SettingsCacheHandler(int kind) {}

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased and checked
     * exceptions pass through as if unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
