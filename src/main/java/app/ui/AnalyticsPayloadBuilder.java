package app.ui;

import common.Optional;

import presenter.SettingsPresenter;

import config.ConfigProvider;

import scheduling.WorkScheduler;

import viewbinding.ViewBinding;

import progress.ProgressListener;

import connection.ConnectionProvider;

import pool.ObjectPool;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.C4_2;
import com.google.android.gms.internal.ads.G4_2;
import com.google.android.gms.internal.ads.Q4_2;
import com.google.android.gms.internal.ads.Tr;
import com.google.android.gms.internal.ads.Xr;
import com.google.android.gms.internal.ads.Yr;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.u_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One class with three constructors for unrelated uses. Fields are Object and cast at use, so each
 * method works only with the constructor that stored matching types.
 */
public final class AnalyticsPayloadBuilder implements ViewBinding {
  public Object extra;
  public final Object settings;
  public final Object connectionProvider;
  public final Object sessionHolder;
  public final Object appInfo;
  public final Object networkState;
  public final Object videoStats;
  public final Object userEvents;

  public AnalyticsPayloadBuilder(Object settings, Object sessionHolder, Object connectionProvider,
      Object appInfo, Object networkState, Object videoStats, Object userEvents, Object extra) {
    this.settings = settings;
    this.sessionHolder = sessionHolder;
    this.connectionProvider = connectionProvider;
    this.appInfo = appInfo;
    this.networkState = networkState;
    this.videoStats = videoStats;
    this.userEvents = userEvents;
    this.extra = extra;
  }

  /**
   * In this form settings holds the root LinearLayout that getRoot needs. The param-building
   * methods would throw ClassCastException here.
   */
  public AnalyticsPayloadBuilder(LinearLayout rootView, ImageButton firstButton, ImageButton secondButton,
      TextView firstText, TextView secondText, TextView thirdText, SeekBar seekBar, LinearLayout container) {
    this.settings = rootView;
    this.connectionProvider = firstButton;
    this.appInfo = secondButton;
    this.networkState = firstText;
    this.videoStats = secondText;
    this.userEvents = thirdText;
    this.extra = seekBar;
    this.sessionHolder = container;
  }

  public AnalyticsPayloadBuilder(Context context, ConfigProvider configProvider,
      ConnectionProvider connectionProvider, WorkScheduler workScheduler, WorkDatabase database,
      ProgressListener progressListener, ArrayList list) {
    this.extra = new ObjectPool(10);
    this.settings = context.getApplicationContext();
    this.connectionProvider = connectionProvider;
    this.sessionHolder = workScheduler;
    this.appInfo = configProvider;
    this.networkState = database;
    this.videoStats = progressListener;
    this.userEvents = list;
  }

  /**
   * Adds device, network and video fields to the base map. It requires sessionHolder to be a
   * SettingsPresenter and settings to be a Tr.
   */
  public HashMap buildFullParams() {
    long nt;
    HashMap params = buildBaseParams();

    Optional deviceInfoOptional = (Optional) ((SettingsPresenter) sessionHolder).deviceInfo;
    // An empty Optional falls back to Xr.a, so did, dst and doo are always present.
    e4_2 deviceInfo = deviceInfoOptional.isPresent() ? (e4_2) deviceInfoOptional.get() : Xr.a;

    Tr adInfo = (Tr) settings;

    params.put("gai", adInfo.b);
    params.put("did", deviceInfo.w0());
    params.put("dst", deviceInfo.l0() - 1);
    params.put("doo", deviceInfo.i0());

    C4_2 network = (C4_2) networkState;
    if (network != null) {
        // The C4_2 class lock is held across every read of y.
        synchronized (C4_2.class) {
            // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = none of these
            if (((NetworkCapabilities) network.y) != null) {
                // VPN is checked first, so a VPN over Wi-Fi reports 2, not 1.
                if (((NetworkCapabilities) network.y).hasTransport(
                    NetworkCapabilities.TRANSPORT_VPN)) {
                    nt = 2;
                } else if (((NetworkCapabilities) network.y).hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI)) {
                    nt = 1;
                } else if (((NetworkCapabilities) network.y).hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    nt = 0;
                } else {
                    nt = -1;
                }
            } else {
                nt = -1;
            }
        }

        // "nt" is added only when networkState is set.
        params.put("nt", nt);
    }

    if (videoStats != null) {
        // vs is b minus a only when d is set, otherwise -1. Example: a = 100 and b = 250 give 150.
        long vs = ((Q4_2) videoStats).d ? ((Q4_2) videoStats).b - ((Q4_2) videoStats).a : -1L;
        params.put("vs", vs);

        // c is read and then reset to -1, so each value is reported once. A second call reports -1
        // until c is set again.
        long vf = ((Q4_2) videoStats).c;
        ((Q4_2) videoStats).c = -1L;
        params.put("vf", vf);
    }

    return params;
  }

  /**
   * Builds the common fields. It requires sessionHolder to be a SettingsPresenter, settings a Tr
   * and appInfo a G4_2.
   */
  public HashMap buildBaseParams() {
    HashMap params = new HashMap();

    Optional fallbackDeviceInfoOptional = (Optional) ((SettingsPresenter) sessionHolder).fallbackDeviceInfo;
    e4_2 fallbackDeviceInfo = fallbackDeviceInfoOptional.isPresent() ? (e4_2) fallbackDeviceInfoOptional.get() : Yr.a;
    Tr adInfo = (Tr) settings;

    params.put("v", adInfo.a);
    params.put("gms", adInfo.c);
    params.put("int", fallbackDeviceInfo.x0());
    params.put("up", ((G4_2) appInfo).a);
    // A new Throwable records the stack trace at this call.
    params.put("t", new Throwable());

    // The eight t* counters are added only when userEvents is set.
    if (userEvents != null) {
        params.put("tcq", ((u_2) userEvents).a);
        params.put("tpq", ((u_2) userEvents).b);
        params.put("tcv", ((u_2) userEvents).c);
        params.put("tpv", ((u_2) userEvents).d);
        params.put("tchv",((u_2) userEvents).e);
        params.put("tphv",((u_2) userEvents).f);
        params.put("tcc", ((u_2) userEvents).g);
        params.put("tpc", ((u_2) userEvents).h);
    }

    return params;
  }

  @Override
  public View getRoot() {
    // Works only with the view-based constructor. Otherwise the cast throws ClassCastException.
    return (LinearLayout) settings;
  }
}
