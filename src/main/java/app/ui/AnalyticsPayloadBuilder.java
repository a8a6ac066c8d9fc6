package app.ui;

import presenter.SettingsPresenter;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One class with three constructors for unrelated uses. Fields are Object and cast at use, so each
 * method works only with the constructor that stored matching types.
 * (The Mobile Ads parameter builders and the WorkManager constructor that R8 merged in are cut:
 * library internals.)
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

  @Override
  public View getRoot() {
    // Works only with the view-based constructor. Otherwise the cast throws ClassCastException.
    return (LinearLayout) settings;
  }
}
