package settings;

import tasks.Connection;
import tasks.NotificationFilters;
import tasks.TaskResult;

import functions.CoroutineFunction;

import runtime.KotlinIntrinsics;

import encoding.session.CoroutineUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.Ea;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvivia.goldenhour.ui.main.MainActivity;

import app.coroutine.FlowHolder;
import app.coroutine.FragmentComponent;

import app.ui.handlers.Callback;

import appset.Client;

import common.StreamUtils;

import config.Config;
import config.ConfigHolder;

import core.Holder;

import coroutines.Continuation;

import defaults.SettingsSource;

import enums.PlayServicesUtil;

import flow.Flow;

import services.Analytics;
import services.TaskProvider;

import headers.AndroidUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import fragment.Fragment;
import fragment.Handler;
import fragment.IntentSenderRequest;
import fragment.ListenerInfo;
import fragment.SessionHolder;
import fragment.Strings;

import launcher.LauncherNavigator;
import launcher.LauncherPresenter;

import lists.LocationList;

import location.GeoLocation;

import locationpicker.LocationPresenter;
import locationpicker.LocationSheetFragment;

import logging.LogComponent;

import menu.MenuBuilder;
import menu.MenuPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.UpdateBlock;

import providers.Listener;

import result.ActivityResult;
import result.ResultCallback;

import text.StringUtil;

import transforms.SettingsTransformV3;

import util.Formatter;

import widget.Observer;
import widget.SingletonComponent;

import http.HeaderList;

import measurement.EventListener;
import measurement.ExperimentHandler;
import measurement.ExperimentStore;
import measurement.ResponseCallback;
import measurement.ResponseSink;
import measurement.ServiceErrorMap;
import measurement.StatsRecorder;
import measurement.ValueState;
import measurement.ValueStateFactory;

/**
 * One object serves many roles, and each method casts wrapped to the type that role needs. A
 * method called on an instance built for another role fails with ClassCastException.
 */
public class SettingsCacheHandler
        implements FragmentComponent,
                ResultCallback,
                Listener,
                Connection,
                Callback,
                Observer,
                MenuPresenter,
                NotificationFilters,
                ResponseCallback,
                EventListener {

    public Object wrapped;

    public SettingsCacheHandler(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Only a string of exactly one character is mapped by ValueStateFactory. Null, empty or longer
     * strings give UNINITIALIZED, so "a" maps through fromChar('a') but "ab" does not.
     */
    public static SettingsCacheHandler fromString(String s) {
        if (!TextUtils.isEmpty(s) && s.length() <= 1) {
            return new SettingsCacheHandler(ValueStateFactory.fromChar(s.charAt(0)));
        }
        return new SettingsCacheHandler(ValueState.UNINITIALIZED);
    }

    @Override
    public Object create() {
        return new Config(((ConfigHolder) ((Holder) this.wrapped).value).context);
    }

    @Override
    public void logErrorEvent(String origin, String name, Bundle bundle) {
        // Only a null or empty origin is accepted, and any other origin throws. The event is
        // recorded under origin "auto" as "_err", stamped with the current wall-clock time.
        boolean empty = TextUtils.isEmpty(origin);
        ExperimentStore store = (ExperimentStore) this.wrapped;
        if (!empty) {
            ((ExperimentHandler) store.host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((ExperimentHandler) store.host).clock.getClass();
        store.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onStatus(int n) {}

    @Override
    public Object then(TaskResult task) {
        TaskProvider provider = (TaskProvider) this.wrapped;
        // Successful and canceled tasks are returned unchanged, as are failures that are not
        // ApiException. Codes 43000 and 15 become failed tasks with a readable message, and any
        // other code passes through as it is.
        if (!task.isSuccessful() && !task.canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).x.x;
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = CoroutineUtils.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        task = CoroutineUtils.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    // These status codes are answered by the fallback client.
                    task = ((Client) provider.fallbackClient).requestId();
                }
            }
        }
        return task;
    }

    @Override
    public void deliverIntentSenderResult(Object result) {
        final ActivityResult activityResult = (ActivityResult) result;
        Handler handler = (Handler) this.wrapped;
        // Results are paired with requests in launch order, so the oldest pending request takes
        // this result. With nothing pending, the result is dropped after a warning.
        final IntentSenderRequest intentSenderRequest = (IntentSenderRequest) handler.launchedFragments.pollFirst();
        if (intentSenderRequest == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            final String fragmentWho = intentSenderRequest.who;
            final Fragment fragmentItem = handler.fragmentStore.findFragmentByWho(fragmentWho);
            if (fragmentItem == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + fragmentWho);
            } else {
                // The request code comes from the stored request, not from the result.
                fragmentItem.onActivityResult(intentSenderRequest.requestCode, activityResult.resultCode, activityResult.data);
            }
        }
    }

    @Override
    public void onFailure(String name, int status, IOException error, byte[] body, Map headers) {
        ((ResponseSink) this.wrapped).onResponse(name, status, error, body, headers);
    }

    @Override
    public Object collect(CoroutineFunction transform, Continuation continuation) {
        UpdateBlock block = new UpdateBlock(transform, null);
        return ((FlowHolder) this.wrapped).updateData(block, continuation);
    }

    @Override
    public Flow getData() {
        return ((FlowHolder) this.wrapped).data;
    }

    @Override
    public void onPositionChanged(int n) {}

    @Override
    public void onScroll(int n, float offset) {}

    public void setUserAttribute(String name, String value) {
        KotlinIntrinsics.requireParameter("name", name);
        KotlinIntrinsics.requireParameter("value", value);
        // Name and value are checked before anything is appended to the list.
        AndroidUtils.checkName(name);
        AndroidUtils.checkValue(value, name);
        this.addHeader(name, value);
    }

    @Override
    public void onEvent(int position, Object object) {
        GeoLocation item = (GeoLocation) object;
        KotlinIntrinsics.requireParameter("item", item);
        LocationPresenter presenter = ((LocationSheetFragment) this.wrapped).getPresenter();
        Integer index = position;
        Analytics.logEvent(presenter.analytics, "location", null, index, 2);
        presenter.interactor.selectLocation(item, presenter.selectionMode);
        BottomSheetBehavior behavior = presenter.sheet.behavior;
        if (behavior != null) {
            behavior.J(5);
        } else {
            KotlinIntrinsics.throwUninitialized("behavior");
            throw null;
        }
    }

    @Override
    public void dispatch(Object object) {
        ((LocationList) this.wrapped).submit(object);
    }

    /**
     * Name and value are appended as one pair so the list keeps its alternating layout. Only the
     * value is trimmed; the name is stored as given.
     */
    public void addHeader(String name, String value) {
        KotlinIntrinsics.requireParameter("name", name);
        KotlinIntrinsics.requireParameter("value", value);
        ((ArrayList) this.wrapped).add(name);
        ((ArrayList) this.wrapped).add(StringUtil.trim(value).toString());
    }

    public void addValidatedHeader(String name, String value) {
        KotlinIntrinsics.requireParameter("name", name);
        KotlinIntrinsics.requireParameter("value", value);
        // Header names must be non-empty and use only characters from '!' to '~' (0x21 to 0x7E).
        // For "X Y" this throws with "Unexpected char 0x20 at 1". The value is only checked for
        // null here.
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; ++i) {
            char current = name.charAt(i);
            if ('!' <= current && current < '\u007f') {
                continue;
            }
            String format = Formatter.format("Unexpected char %#04x at %d in header name: %s", (int) current, i, name);
            throw new IllegalArgumentException(format.toString());
        }
        this.addHeader(name, value);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        Holder callback = ((Toolbar) this.wrapped).o0;
        return false;
    }

    public void handleLicenseResult(int n) {
        final String value = Strings.concat("license validation: allow ", n);
        final LauncherPresenter launcherPresenter = (LauncherPresenter) this.wrapped;
        KotlinIntrinsics.requireParameter("clazz", launcherPresenter);
        KotlinIntrinsics.requireParameter("message", value);
        Analytics.logSimpleEvent(launcherPresenter.analytics, "license_valid", null, null, 6);
        final LauncherNavigator launcherNavigator = launcherPresenter.navigator;
        final int initialState = MainActivity.INITIAL_STATE;
        final Activity launcherActivity = launcherNavigator.activity;
        final Intent currentIntent = launcherActivity.getIntent();
        KotlinIntrinsics.requireExpressionValue("getIntent(...)", currentIntent);
        final Intent mainIntent = new Intent(launcherActivity, MainActivity.class);
        // Extras from the intent that opened the launcher are passed on to MainActivity. The
        // launcher finishes only after the new activity has been started.
        mainIntent.putExtras(currentIntent);
        launcherActivity.startActivity(mainIntent);
        launcherActivity.finish();
    }

    public HeaderList toHeaderList() {
        // The array is flat, in the order name, value, name, value.
        return new HeaderList((String[]) ((ArrayList) this.wrapped).toArray(new String[0]));
    }

    public void flush() {
        ((SessionHolder) this.wrapped).host.executePending();
    }

    public SettingsData parseSettings(JSONObject jSONObject) {
        try {
            // A missing or non-integer version throws JSONException, which is rethrown unchecked.
            // Only version 3 has its own transform, and every other version logs an error and uses
            // SettingsSource.
            final int version = jSONObject.getInt("settings_version");
            SettingsJsonTransform settingsTransform;
            if (version != 3) {
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Could not determine SettingsJsonTransform for settings version ");
                stringBuilder.append(version);
                stringBuilder.append(". Using default settings values.");
                Log.e("FirebaseCrashlytics", stringBuilder.toString(), null);
                settingsTransform = new SettingsSource(22);
            } else {
                settingsTransform = new SettingsTransformV3(22);
            }
            return settingsTransform.transform((SettingsSource) this.wrapped, jSONObject);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed, and the error is logged
     * rather than thrown. Levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject jSONObject = null;
        FileInputStream stream = null;
        try {
            final File settingsFile = (File) this.wrapped;
            if (settingsFile.exists()) {
                stream = new FileInputStream(settingsFile);
                jSONObject = new JSONObject(StreamUtils.readFully(stream));
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // This runs even when parsing fails. Stream is still null here if the file did not
            // exist.
            StreamUtils.closeQuietly(stream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }

    public void removeHeader(String name) {
        // Names and values alternate in the list, so it is walked in steps of two.
        int i = 0;
        while (i < ((ArrayList) this.wrapped).size()) {
            // The match ignores case, and every matching pair is removed. Stepping back by two
            // before the loop's step forward re-checks the same index after the list shifts:
            // removing "a" from [A,1,a,2,B,3] leaves [B,3].
            if (name.equalsIgnoreCase((String) ((ArrayList) this.wrapped).get(i))) {
                ((ArrayList) this.wrapped).remove(i);
                ((ArrayList) this.wrapped).remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    public void logEvent(int level, String message, List args, boolean service, boolean external) {
        // For kinds 2 and 3, service takes precedence over external, and a call that is neither
        // goes to the internal logger. Any unmapped kind logs as info.
        int kind = ServiceErrorMap.ordinals[PlayServicesUtil.ordinal(level)];
        LogComponent component = (StatsRecorder) this.wrapped;
        Ea log;
        switch (kind) {
            case 1:
                log = component.logger().debug;
                break;
            case 2:
                if (service) {
                    log = component.logger().serviceError;
                    break;
                }
                if (!external) {
                    log = component.logger().internalError;
                    break;
                }
                log = component.logger().error;
                break;
            case 3:
                if (service) {
                    log = component.logger().serviceWarning;
                    break;
                }
                if (!external) {
                    log = component.logger().internalWarning;
                    break;
                }
                log = component.logger().warning;
                break;
            case 4:
                log = component.logger().verbose;
                break;
            default:
                log = component.logger().info;
                break;
        }
        // Only 1, 2 or 3 arguments are passed on. With none, or more than three, only the message
        // is logged and the arguments are dropped. The two-argument form takes the arguments
        // before the message.
        final int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    log.g(message);
                    return;
                }
                log.i(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            log.f(args.get(0), args.get(1), message);
            return;
        }
        log.h(message, args.get(0));
    }

    @Override
    public void onPrepareMenu(MenuBuilder menuBuilder) {
        Toolbar toolbar = (Toolbar) this.wrapped;
        SingletonComponent presenter = toolbar.x.Q;
        // Listeners prepare the menu only when the presenter is absent or not showing, but the
        // callback below is always invoked. The copy-on-write list lets listeners change during
        // this loop.
        if (presenter == null || !presenter.isShowing()) {
            for (ListenerInfo listenerInfo : (CopyOnWriteArrayList<ListenerInfo>) toolbar.g0.y) {
                listenerInfo.owner.prepareMenu();
            }
        }
        Holder callback = toolbar.o0;
        if (callback != null) {
            callback.onPrepareMenu(menuBuilder);
        }
    }

    // Backs a list of alternating header names and values.
    public SettingsCacheHandler() {
        // An initial capacity of 20 holds ten name/value pairs before the list grows.
        wrapped = new ArrayList<>(20);
    }

    // Leaves the wrapped object unset.
    public SettingsCacheHandler(int kind) {}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
