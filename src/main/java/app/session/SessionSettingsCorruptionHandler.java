/*
 * Handles a CorruptionException from the settings DataStore: it logs a warning that names the
 * current process and returns a new MutablePreferences(true) in place of the unreadable data. The
 * shared instance is the one to hand to the store.
 */
package app.session;

import runtime.KotlinIntrinsics;
import runtime.LambdaBase;

import functions.Function1;

import preferences.MutablePreferences;

import process.ProcessInfo;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

public final class SessionSettingsCorruptionHandler extends LambdaBase implements Function1 {
  public static final SessionSettingsCorruptionHandler instance = new SessionSettingsCorruptionHandler(1);

  public SessionSettingsCorruptionHandler(int i) {
      super(i);
  }

  @Override
  public final Object invoke(Object obj) {
      String processName;
      CorruptionException ex = (CorruptionException) obj;
      KotlinIntrinsics.checkNotNullParameter("ex", ex);
      StringBuilder sb = new StringBuilder("CorruptionException in settings DataStore in ");
      // API 33 and up uses Process.myProcessName; 28 to 32 use Application.getProcessName; lower
      // levels or a null result fall back to ProcessInfo.getName, then to "" if that is null too.
      int i = Build.VERSION.SDK_INT;
      if (i >= 33) {
          processName = android.os.Process.myProcessName();
          KotlinIntrinsics.checkNotNullExpressionValue("myProcessName()", processName);
      } else if (i < 28 || (processName = Application.getProcessName()) == null) {
          processName = ProcessInfo.getName();
          if (processName == null)
              processName = "";
      }
      Log.w("SessionsSettings", sb.append(processName).append('.').toString(), ex);
      return new MutablePreferences(true);
  }
}
