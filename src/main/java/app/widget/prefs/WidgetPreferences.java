/*
 * Opens a private SharedPreferences file for widget settings from the application context when
 * constructed; callers then read and write it through the public preferences field.
 */
package app.widget.prefs;

import android.content.Context;
import runtime.KotlinIntrinsics;

import android.content.SharedPreferences;

import com.ixvivia.goldenhour.app.GoldenHourApplication;

public final class WidgetPreferences {

  public final SharedPreferences preferences;

  public WidgetPreferences(GoldenHourApplication application) {
    KotlinIntrinsics.checkNotNullParameter("context", application);
    this.preferences =
        application.getSharedPreferences("com.ixvivia.goldenhour.widget_preferences", Context.MODE_PRIVATE);
  }
}
