/*
 * Collects static helpers used across the app: view visibility, click debouncing, text-field icon
 * tinting and accessibility flags, Hilt component lookup, Remote Config access, one-time maps SDK
 * setup, lenient string formatting, animator grouping and opening the store listing. Only
 * initializeMapsRenderer keeps state, in the static rendererLoaded and rendererType fields. It is
 * synchronized, so concurrent first calls load the SDK once. The class is abstract and also
 * declares view-drag callbacks, some with default results and the rest left to subclasses.
 */
package app.maps;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.ixvivia.goldenhour.R;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import renderer.RendererCallback;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;

import runtime.KotlinIntrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.gms.maps.internal.LooperUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.android.gms.maps.internal.PlayServicesUtil;

import clicks.DebouncedClickListener;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.gms.maps.internal.CameraUpdates;
import com.google.android.gms.maps.internal.DeviceUtils;
import com.google.android.gms.maps.internal.FactoryDelegate;
import com.google.android.gms.maps.internal.MapsApi;
import com.google.android.gms.maps.internal.WeekdayLabels;
import com.google.android.gms.maps.internal.DescriptorDelegate;
import com.google.android.gms.maps.internal.ParcelUtils;
import com.google.android.gms.maps.internal.WrappedObject;

public abstract class MapsUtils {
    /**
     * Set to true by the first initializeMapsRenderer call that gets past loading the API. Later
     * calls only report rendererType to their callback.
     */
    public static boolean rendererLoaded = false;
    /**
     * Starts at 1 and becomes 2 only when the service reports 2. It indexes
     * MapsInitializer.Renderer through PlayServicesUtil.ordinal.
     */
    public static int rendererType = 1;

    public static final void setVisibleOrGone(View view, boolean show) {
        KotlinIntrinsics.checkParameter("<this>", view);
        if (show) {
            setVisible(view);
        } else {
            setGone(view);
        }
    }

    public static void setDebouncedOnClick(View $this$setDebouncedOnClick, Function0 action) {
        KotlinIntrinsics.checkParameter("<this>", $this$setDebouncedOnClick);
        // Each call installs a new listener, replacing any earlier one. Clicks within 500 ms of a
        // handled click are filtered by DebouncedClickListener.
        $this$setDebouncedOnClick.setOnClickListener(new DebouncedClickListener(500L, action));
    }

    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        // With no drawable, only the final identity check runs, and it does nothing because both
        // sides are null.
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // mutate keeps the tint from spreading to other drawables that share this drawable's
            // constant state.
            icon = icon.mutate();
            if (iconTintList != null && iconTintList.isStateful()) {
                // The combined state lists the layout's states first and then the icon's own. For
                // example, a layout state of {focused} and an icon state of {pressed} give
                // {focused, pressed}, and a single color is resolved for that set.
                int[] enabledState = textInputLayout.getDrawableState();
                int[] iconState = iconView.getDrawableState();
                int[] usable_state = Arrays.copyOf(enabledState, enabledState.length + iconState.length);
                System.arraycopy(iconState, 0, usable_state, enabledState.length, iconState.length);
                int color = iconTintList.getColorForState(usable_state, iconTintList.getDefaultColor());
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
            } else {
                DrawableCompat.setTintList(icon, iconTintList);
            }
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
        // The drawable is set again only when mutate returned a different instance, which avoids a
        // redundant set.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    public static int getVisibilityCode(View view) {
        int i;
        KotlinIntrinsics.checkParameter("<this>", view);
        // A view that is VISIBLE but fully transparent counts as 4, the same code as INVISIBLE.
        // Otherwise VISIBLE maps to 2 and GONE to 3.
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            i = 4;
        } else {
            switch (view.getVisibility()) {
                case 0:
                    i = 2;
                    break;
                case 4:
                    i = 4;
                    break;
                case 8:
                    i = 3;
                    break;
                default:
                    // Any visibility value outside VISIBLE, INVISIBLE and GONE throws.
                    throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
            }
        }
        return i;
    }

    public static final void closeQuietly(Closeable $this$closeQuietly, Throwable cause) {
        try {
            if ($this$closeQuietly != null) {
                // Without a cause, a failure from close propagates to the caller. With a cause, a
                // close failure is attached to that cause as suppressed and not thrown.
                if (cause == null) {
                    $this$closeQuietly.close();
                    return;
                }
                try {
                    $this$closeQuietly.close();
                } catch (Throwable th) {
                    ExceptionsKt.addSuppressed(cause, th);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, checked or not, without this
            // method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static ImageView.ScaleType toScaleType(int i) {
        ImageView.ScaleType scaleType;
        switch (i) {
            case 0:
                scaleType = ImageView.ScaleType.FIT_XY;
                break;
            case 1:
                scaleType = ImageView.ScaleType.FIT_START;
                break;
            case 2:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 3:
                scaleType = ImageView.ScaleType.FIT_END;
                break;
            case 4:
            // Index 4 and every value outside 0 to 6 fall back to CENTER.
            default:
                scaleType = ImageView.ScaleType.CENTER;
                break;
            case 5:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 6:
                scaleType = ImageView.ScaleType.CENTER_INSIDE;
                break;
        }
        return scaleType;
    }

    public static Object getHiltComponent(Context context) {
        Application application = Contexts.getApplication(context.getApplicationContext());
        // Uses the application behind the context, so any context from a Hilt-enabled app resolves
        // to the same generated component. Otherwise it throws with the application's class in the
        // message.
        boolean hasComponent = application instanceof GeneratedComponentManager;
        Class<?> cls = application.getClass();
        if (hasComponent) {
            return ((GeneratedComponentManager) application).generatedComponent();
        }
        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + cls);
    }


    /**
     * The Remote Config value of name (FirebaseRemoteConfig.getValue).
     */
    public static final FirebaseRemoteConfigValue findNamedResource(FirebaseRemoteConfig this_findNamedResource, String name) {
        KotlinIntrinsics.checkParameter("<this>", this_findNamedResource);
        FirebaseRemoteConfigValue resource = this_findNamedResource.getValue(name);
        return resource;
    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    public static final void setGone(View view) {
        KotlinIntrinsics.checkParameter("<this>", view);
        view.setVisibility(View.GONE);
    }

    public static synchronized int initializeMapsRenderer(Context context, int preferredRenderer, RendererCallback callback) {
        MapsApi mapsApi;
        // Throws right away on a null context, before the loaded flag is checked.
        LooperUtils.checkNotNull("Context is null", context);
        Log.d("a", "preferredRenderer: ".concat(PlayServicesUtil.rendererName(preferredRenderer)));
        if (!rendererLoaded) {
            try {
                mapsApi = DeviceUtils.loadApi(context, preferredRenderer);
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services, the error code is returned and rendererLoaded stays
                // false, so a later call retries the load.
                return e.errorCode;
            }
            try {
                FactoryDelegate mapsDelegate = mapsApi.getFactoryDelegate();
                LooperUtils.checkPresent(mapsDelegate);
                CameraUpdates.delegate = mapsDelegate;
                DescriptorDelegate descriptorDelegate = mapsApi.getDescriptorDelegate();
                // The descriptor delegate is stored only if none is set, while
                // CameraUpdates.delegate is overwritten.
                if (WeekdayLabels.delegate == null) {
                    LooperUtils.checkNotNull("delegate must not be null", descriptorDelegate);
                    WeekdayLabels.delegate = descriptorDelegate;
                }
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            int renderer = 1;
            // The flag is set before the renderer query below, so a failure there still marks the
            // SDK as loaded and is only logged.
            rendererLoaded = true;
            // Maps the preference to the int sent to the service. Preference 0 sends 0; otherwise
            // ordinal 0 sends 1, ordinal 1 sends 2, and any other ordinal sends 0. For example, a
            // preference whose ordinal is 1 sends 2.
            if (preferredRenderer != 0) {
                int ordinal = PlayServicesUtil.ordinal(preferredRenderer);
                if (ordinal != 0) {
                    renderer = ordinal == 1 ? 2 : 0;
                }
            } else {
                renderer = 0;
            }
            try {
                Parcel typeReply = mapsApi.T(mapsApi.D2(), 9);
                int initializedRenderer = typeReply.readInt();
                typeReply.recycle();
                // rendererType only ever moves from 1 to 2. Any other reported value leaves it as
                // it was.
                if (initializedRenderer == 2) {
                    rendererType = 2;
                }
                WrappedObject wrap = new WrappedObject(context);
                Parcel initRequest = mapsApi.D2();
                ParcelUtils.writeBinder(initRequest, wrap);
                initRequest.writeInt(renderer);
                mapsApi.l3(initRequest, 10);
            } catch (RemoteException e) {
                Log.e("a", "Failed to retrieve renderer type or log initialization.", e);
            }
            Log.d("a", "loadedRenderer: ".concat(PlayServicesUtil.rendererName(rendererType)));
            if (callback != null) {
                // The callback gets the renderer on the first load and on every later call, so a
                // caller registered after loading still learns the result.
                callback.onMapsSdkInitialized(MapsInitializer.Renderer.values()[PlayServicesUtil.ordinal(rendererType)]);
            }
        } else if (callback != null) {
            callback.onMapsSdkInitialized(MapsInitializer.Renderer.values()[PlayServicesUtil.ordinal(rendererType)]);
        }
        // Returns 0 both after a fresh load and when the SDK was already loaded.
        return 0;
    }

    public static String lenientFormat(String template, Object... args) {
        int i = 0;
        // Replaces every element of args in place with its string form. A null becomes "null", and
        // a throwing toString becomes "<Class@hash threw ExceptionClass>" after a warning is
        // logged.
        for (int i2 = 0; i2 < args.length; i2++) {
            String str;
            Object obj = args[i2];
            if (obj == null) {
                str = "null";
            } else {
                try {
                    str = args[i2].toString();
                } catch (Exception e) {
                    String str2 = args[i2].getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(args[i2]));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(str2);
                    logger.log(level, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), e);
                    String name = e.getClass().getName();
                    str = new StringBuilder((String.valueOf(str2).length() + 9) + name.length()).append("<").append(str2).append(" threw ").append(name).append(">").toString();
                }
            }
            args[i2] = str;
        }
        // Reserves room for the template plus 16 characters per argument.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int i3 = 0;
        // Fills each %s in order, left to right. For "a %s b %s" with args 1, 2, 3 this yields "a
        // 1 b 2", with 3 left over. Extra placeholders beyond the argument count are kept as
        // literal text.
        while (i < args.length) {
            int placeholder = template.indexOf("%s", i3);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, i3, placeholder);
            builder.append(args[i]);
            i = i + 1;
            i3 = placeholder + 2;
        }
        builder.append(template, i3, template.length());
        // arguments without a placeholder are appended in brackets
        if (i < args.length) {
            // Continuing the example, the leftover argument gives "a 1 b 2 [3]", and several
            // leftovers are separated by ", ".
            builder.append(" [");
            builder.append(args[i]);
            while (true) {
                int i4 = i + 1;
                if (i4 >= args.length) {
                    break;
                }
                builder.append(", ");
                builder.append(args[i4]);
                i = i4;
            }
            builder.append(']');
        }
        return builder.toString();
    }


    public static final boolean isNonSafeMethod(String $this$isNonSafeMethod) {
        KotlinIntrinsics.checkParameter("method", $this$isNonSafeMethod);
        // Every method string other than exactly "GET" or "HEAD" counts as non-safe. The match is
        // case-sensitive, so "get" returns true.
        return ($this$isNonSafeMethod.equals("GET") || $this$isNonSafeMethod.equals("HEAD")) ? false : true;
    }

    public static void playAnimatorsTogether(AnimatorSet $this$playAnimatorsTogether, ArrayList items) {
        int itemCount = items.size();
        long totalDuration = 0;
        for (int i = 0; i < itemCount; i++) {
            Animator animator = (Animator) items.get(i);
            // The span of the group is the latest end time among the animators. For example, one
            // with delay 100 and duration 200 and another with delay 0 and duration 250 give 300.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // The zero-range animator runs for that full span and is inserted at the front of the
        // caller's list. The list itself grows by one, and the set's overall length matches the
        // longest animator.
        Animator timingAnimator = ValueAnimator.ofInt(0, 0);
        timingAnimator.setDuration(totalDuration);
        items.add(0, timingAnimator);
        $this$playAnimatorsTogether.playTogether(items);
    }


    public static void rateApp(Context context) {
        KotlinIntrinsics.checkParameter("context", context);
        // The do-not-show flag is saved before any store lookup, so the prompt is suppressed even
        // when no store app can be opened.
        context.getSharedPreferences("com.ixvivia.apprater.preferences", Context.MODE_PRIVATE).edit().putBoolean("do_not_show_again", true).apply();
        Intent goToMarketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
        // MATCH_DEFAULT_ONLY limits the match to activities that accept the default category,
        // which is what startActivity uses to resolve the intent.
        List<ResolveInfo> marketActivities = context.getPackageManager().queryIntentActivities(goToMarketIntent, 65536);
        KotlinIntrinsics.checkExpression("context.packageManager\n \u2026nager.MATCH_DEFAULT_ONLY)", marketActivities);
        // If nothing handles the market scheme, the intent switches to the store's web page for
        // the same package.
        if (marketActivities.size() <= 0) {
            goToMarketIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
        }
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(goToMarketIntent, 65536);
        KotlinIntrinsics.checkExpression("context.packageManager\n \u2026nager.MATCH_DEFAULT_ONLY)", activities);
        // If neither intent resolves, only a toast is shown and nothing is started.
        if (activities.size() <= 0) {
            Toast.makeText(context, context.getString(R.string.unable_to_find_market_app), Toast.LENGTH_LONG).show();
        } else if (context instanceof Activity) {
            context.startActivity(goToMarketIntent);
        } else {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an
            // activity.
            Intent chooser = Intent.createChooser(goToMarketIntent, null);
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    public static void applyIconTintOnState(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList) {
        Drawable icon = iconView.getDrawable();
        // Runs only when there is a drawable and a stateful tint list; otherwise the icon is left
        // untouched.
        if (!(iconView.getDrawable() == null || iconTintList == null || !iconTintList.isStateful())) {
            int[] stateset2 = textInputLayout.getDrawableState();
            int[] stateset1 = iconView.getDrawableState();
            // Combines the layout's states first, then the icon's, and resolves one fixed color
            // for the current combination.
            int[] usable_state = Arrays.copyOf(stateset2, stateset2.length + stateset1.length);
            System.arraycopy(stateset1, 0, usable_state, stateset2.length, stateset1.length);
            int newColor = iconTintList.getColorForState(usable_state, iconTintList.getDefaultColor());
            icon = icon.mutate();
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(newColor));
            iconView.setImageDrawable(icon);
        }
    }

    public static void setupLongClickState(CheckableImageButton iconView, View.OnLongClickListener iconOnLongClickListener) {
        boolean selectable;
        // An icon counts as clickable only when a click listener is attached at the time of the
        // call, so this must run after listeners change.
        boolean isClickable = iconView.hasOnClickListeners();
        if (iconOnLongClickListener != null) {
            selectable = true;
        } else {
            selectable = false;
        }
        boolean isButton;
        if (isClickable || selectable) {
            isButton = true;
        } else {
            isButton = false;
        }
        // The icon is focusable when either a click or a long-click listener is present.
        iconView.setFocusable(isButton);
        iconView.setClickable(isClickable);
        iconView.setPressable(isClickable);
        iconView.setLongClickable(selectable);
        // The values are View.IMPORTANT_FOR_ACCESSIBILITY_YES for an interactive icon and
        // IMPORTANT_FOR_ACCESSIBILITY_NO for a decorative one.
        int importance = isButton ? 1 : 2;
        iconView.setImportantForAccessibility(importance);
    }

    public static final void setVisible(View view) {
        KotlinIntrinsics.checkParameter("<this>", view);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Default measure and drag range are both 0, and capture does nothing. Subclasses override
     * these where their views need a drag range.
     */
    public int getViewMeasure(View view) {
        return 0;
    }

    public int getViewDragRange() {
        return 0;
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    /**
     * The abstract drag callbacks decide which view may be captured, limit its position on each
     * axis, and react to state changes, moves and release.
     */
    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract int clampViewPositionHorizontal(View view, int i);

    public abstract int clampViewPositionVertical(View view, int i);

    public abstract void onViewDragStateChanged(int i);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View view, float f, float f2);

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown exactly as it was passed in. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
