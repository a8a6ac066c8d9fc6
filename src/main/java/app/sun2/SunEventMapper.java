/*
 * Turns a SunEventEntity into a DorlaVo: it copies the index and zenith range, parses the color,
 * looks up the display name by resource name, and picks short and full labels by index. The
 * morning and evening suffixes are read once in the constructor and reused on every call.
 */
package app.sun2;

import app.solar.DorlaVo;

import app.data.SunEventEntity;

import com.ixvivia.goldenhour.R;
import runtime.KotlinIntrinsics;

import android.content.Context;
import android.graphics.Color;

import com.ixvivia.goldenhour.app.GoldenHourApplication;

/**
 * Maps sun time data to a DorlaVo for display, filling in the name, short name and full name.
 */
public final class SunEventMapper {
  public final GoldenHourApplication app;
  public final String dawnLabel;
  public final String duskLabel;

  public SunEventMapper(GoldenHourApplication app) {
      this.app = app;
      // Read once here, so a locale change after construction keeps the old labels.
      this.dawnLabel = app.getString(R.string.sun_phase_morning);
      this.duskLabel = app.getString(R.string.sun_phase_evening);
  }

  public final DorlaVo toUiModel(SunEventEntity event) {
      // Returns null for a null event; otherwise each field of the new DorlaVo is overwritten
      // below.
      DorlaVo sunTimeEvent = null;
      if (event != null) {
          sunTimeEvent = new DorlaVo(0, 0, "", "", 0.0d, 0.0d, "");
          sunTimeEvent.id = event.index;
          Context context = this.app;
          // getIdentifier returns 0 when no string resource matches resourceName, and getString(0)
          // below then throws Resources.NotFoundException.
          int nameResId = context.getResources().getIdentifier(event.resourceName, "string", context.getPackageName());
          // parseColor throws IllegalArgumentException on a color string it cannot parse.
          sunTimeEvent.color = Color.parseColor(event.color);
          sunTimeEvent.zenithStart = event.zenithStart;
          sunTimeEvent.zenithEnd = event.zenithEnd;
          String name = context.getString(nameResId);
          String shortName;
          String fullName;
          // Indices 8 to 10 have their own fixed labels.
          if (event.index < 8) {
              StringBuilder sb = new StringBuilder();
              sb.append(name);
              sb.append(" : ");
              sb.append(this.dawnLabel);
              shortName = name;
              fullName = sb.toString();
              } else if (event.index == 8) {
              shortName = context.getString(R.string.sun_position_sunrise);
              fullName = shortName;
                  } else if (event.index == 9) {
              shortName = context.getString(R.string.sun_position_day);
              fullName = shortName;
                      } else if (event.index == 10) {
              shortName = context.getString(R.string.sun_position_sunset);
              fullName = shortName;
                          } else {
              StringBuilder sb2 = new StringBuilder();
              sb2.append(name);
              sb2.append(" : ");
              sb2.append(this.duskLabel);
              shortName = name;
              fullName = sb2.toString();
              }
          // Each string is checked before it is stored, so a null one throws instead of reaching
          // the DorlaVo.
          KotlinIntrinsics.checkNotNullParameter("<set-?>", name);
          sunTimeEvent.name = name;
          KotlinIntrinsics.checkNotNullParameter("<set-?>", shortName);
          sunTimeEvent.shortName = shortName;
          KotlinIntrinsics.checkNotNullParameter("<set-?>", fullName);
          sunTimeEvent.fullName = fullName;
      }
      return sunTimeEvent;
  }
}
