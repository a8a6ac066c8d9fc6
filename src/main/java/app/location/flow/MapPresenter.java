/*
 * Shows a place's sun data on a map screen. bindState logs "map_loaded", stores the given
 * MapUiState and copies it into the fragment's toolbar, labels and seek bar. When a GoogleMap is
 * present, it also updates the two map markers, the SunDialView's lines, hour marks and arcs, and
 * the camera, and it ends by hiding the overlay. onDateSelected moves the calendar to the picked
 * day and, once a location is set, reloads it through onLocationChanged, which launches
 * LoadWeatherState in the fragment's lifecycle scope. onLocationRequested launches
 * ShowLocationErrorState only when foreground location is granted.
 */
package app.location.flow;

import analytics.Analytics;
import app.base.OverlayFragment;
import com.google.android.gms.maps.internal.MarkerDelegate;
import com.google.android.gms.maps.internal.ParcelUtils;
import com.google.android.gms.maps.internal.CameraUpdates;
import com.google.android.gms.maps.internal.LooperUtils;
import com.ixvivia.goldenhour.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dialog.DateSelection;
import app.dialog.SelectedDate;
import error.ErrorFactory;
import androidx.lifecycle.LifecycleOwnerKt;
import app.location.LocationPermissions;
import app.location.LocationRepository;
import com.google.android.gms.maps.internal.MapDelegate;
import state.MapState;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import app.permission.PermissionMapper;
import app.location.GeoLocation;
import presenter.BasePresenter;
import presenter.SettingsPresenter;
import app.remoteconfig.SettingsInteractor;
import app.solar.SunRepository;
import app.sun.drawing.LabeledDot;
import app.sun.drawing.LineMarker;
import app.sun.drawing.StrokedArc;
import app.sun.drawing.SunDialView;
import app.sun.state.DayInfo;
import app.sun.state.DialArc;
import app.sun.state.DialMarker;
import app.sun.state.MapUiState;
import com.google.android.gms.maps.GoogleMap;
import org.joda.time.DateTime;
import app.maps.MapsUtils;
import com.google.android.gms.maps.internal.BinderWrapper;
import com.google.android.gms.maps.internal.BinderWrapperStub;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.j5;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MapPresenter extends BasePresenter {

   public final MapFragment screen;

   public final ErrorFactory settings;

   public final Analytics analytics;

   public final FragmentRef router;

   public final SunRepository dataSource;

   public final LocationRepository mapsInitializer;

   public final SettingsInteractor timer;

   public final LocationPermissions networkMonitor;

   public final PermissionMapper resultHandler;

   /**
    * Day used for loading. The constructor seeds its date from DateSelection.selectedDate and its
    * time of day from construction time, and onDateSelected replaces only the date.
    */
   public DateTime calendar;

   /**
    * Read by onDateSelected; while null, picking a date only updates calendar.
    */
   public GeoLocation location;

   /**
    * Last state passed to bindState.
    */
   public MapUiState mapState;

   public MapPresenter(MapFragment screen, ErrorFactory settings, Analytics analytics, FragmentRef router, SunRepository dataSource, LocationRepository mapsInitializer, SettingsInteractor timer, LocationPermissions networkMonitor, PermissionMapper resultHandler) {
      super();
      this.screen = screen;
      this.settings = settings;
      this.analytics = analytics;
      this.router = router;
      this.dataSource = dataSource;
      this.mapsInitializer = mapsInitializer;
      this.timer = timer;
      this.networkMonitor = networkMonitor;
      this.resultHandler = resultHandler;
      SelectedDate selected = DateSelection.selectedDate;
      // SelectedDate's month is zero-based, so month 0 becomes January (1); new DateTime()
      // supplies the current time, which withDate keeps.
      this.calendar = new DateTime().withDate(selected.year, selected.month + 1, selected.dayOfMonth);
   }

   /**
    * Static and given the presenter explicitly. The view updates before the map check always run;
    * everything from markers to camera is skipped when the fragment's MapState has no map.
    */
   public static final void bindState(MapPresenter presenter, MapUiState state) {
      Analytics.logEvent(presenter.analytics, "map_loaded", null, null, 6);
      presenter.mapState = state;
      MapFragment fragment = presenter.screen;
      MapsUtils.setGone((ImageView) fragment.getBinding().emptyState.secondaryView);
      Toolbar toolbar = fragment.getBinding().toolbar;
      GeoLocation location = state.location;
      toolbar.setTitle(location.name);
      fragment.getBinding().toolbar.setSubtitle(state.subtitle);
      // Setting null on the other branch matters because a rebind from the current location to
      // another place would otherwise keep the old icon.
      if (location.isCurrentLocation()) {
         fragment.getBinding().toolbar.setNavigationIcon(R.drawable.ic_current_location);
      } else {
         fragment.getBinding().toolbar.setNavigationIcon(null);
      }
      fragment.getBinding().coordinatesItem.coordinatesView.setCoordinates(state.rangeStart, state.rangeEnd);
      fragment.getBinding().coordinatesItem.label.setText(state.title);
      TextView startLabel = fragment.getBinding().listItem.labelTwo;
      DayInfo dayInfo = state.dayInfo;
      startLabel.setText(dayInfo.startText);
      fragment.getBinding().listItem.tvMaxSpeedRange.setText(dayInfo.endText);
      fragment.getBinding().listItem.labelThree.setText(dayInfo.durationText);
      ((TextView) ((SettingsPresenter) fragment.getBinding().emptyState.container).mainView).setText(state.caption);
      // Zero duration disables the seek bar and leaves its max as it was. Otherwise, for example,
      // 5,459,999 ms becomes 5459 s and then 90 minutes after truncation, so the max is 90.
      long durationMillis = dayInfo.durationMillis;
      if (durationMillis == 0L) {
         ((SeekBar) fragment.getBinding().summaryItem.extra).setEnabled(false);
      } else {
         ((SeekBar) fragment.getBinding().summaryItem.extra).setEnabled(true);
         // the seek bar works in whole minutes
         long minutes = durationMillis / 1000 / 60;
         ((SeekBar) fragment.getBinding().summaryItem.extra).setMax((int) minutes);
      }
      MapState holder = fragment.mapState;
      GoogleMap map = holder.map;
      // Markers, dial drawing and camera all need the map; without it only the views above are
      // updated.
      if (map != null) {
         // One LatLng serves both the location marker and the dial marker, so the dial sits on the
         // location.
         LatLng position = new LatLng(location.latitude, location.longitude);
         MapState markerHolder = fragment.mapState;
         // The location marker is created once per MapState. Later binds reuse it, moving it and
         // retitling it.
         if (markerHolder.locationMarker == null) {
            MarkerOptions spec = new MarkerOptions();
            spec.position = position;
            spec.draggable = false;
            spec.title = location.name;
            markerHolder.locationMarker = map.addMarker(spec);
         } else {
            markerHolder.locationMarker.setPosition(position);
            markerHolder.locationMarker.setTitle(location.name);
         }
         // A null highlight leaves whatever custom position the dial already had.
         DialMarker highlight = state.highlight;
         if (highlight != null) {
            MapState highlightHolder = fragment.mapState;
            Double angle = highlight.angle;
            highlightHolder.dialView.setCustomPosition(angle);
         }
         MapState dotsHolder = fragment.mapState;
         Iterable markers = state.markers;
         SunDialView dotsView = dotsHolder.dialView;
         // The sun's positions (sunrise, sunset, now) are lines from the dial's centre; the hour
         // marks below are the labelled dots on its rim.
         // Clearing before refilling stops repeated binds from stacking duplicate dots.
         dotsView.markers.clear();
         dotsView.invalidate();
         // Each marker becomes a LineMarker painted in its colour, filled, 6 px wide and
         // anti-aliased. Color.parseColor throws IllegalArgumentException for a colour string it
         // cannot parse, which ends the bind here.
         for (DialMarker marker : (Iterable<DialMarker>) markers) {
            double angle = marker.angle;
            String color = marker.color;
            ArrayList dots = dotsView.markers;
            LineMarker dot = new LineMarker(color, angle);
            Paint paint = dot.paint;
            paint.setColor(Color.parseColor(color));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(6.0F);
            paint.setAntiAlias(true);
            dots.add(dot);
            dotsView.invalidate();
         }
         MapState marksHolder = fragment.mapState;
         List hourMarks = state.hourMarks;
         SunDialView marksView = marksHolder.dialView;
         ArrayList marks = marksView.dots;
         // Hour marks are cleared without an immediate redraw; the single invalidate after the
         // loop covers both the clear and the additions.
         marks.clear();
         int index = 0;
         for (Object mark : hourMarks) {
            // Each entry must be a Number. For example, index 3 is major, with colour "#99cc1515",
            // length 30 and label " 3", while index 4 is minor, with colour "#ff777b7e", length 10
            // and no label.
            double value = ((Number) mark).doubleValue();
            // every third mark is drawn longer, highlighted and labelled
            boolean major = index % 3 == 0;
            String color = major ? "#99cc1515" : "#ff777b7e";
            float length = major ? 30.0F : 10.0F;
            // Index 0 is labelled "24". Major indices 3, 6 and 9 are prefixed with a
            // space. 12, 15, 18 and 21 use plain String.valueOf. Minor marks get no label.
            String label = index == 0 ? "24" : major && index < 10 ? " " + index : major ? String.valueOf(index) : null;
            marks.add(new LabeledDot(color, value, length, label));
            index++;
         }
         marksView.invalidate();
         MapState arcsHolder = fragment.mapState;
         Iterable arcs = state.arcs;
         SunDialView arcsView = arcsHolder.dialView;
         arcsView.arcs.clear();
         arcsView.invalidate();
         // Both angles are shifted back by 90 before drawing. For example, startAngle 180 and
         // endAngle 270 give StrokedArc(color, 90, 180).
         for (DialArc arc : (Iterable<DialArc>) arcs) {
            float start = arc.startAngle;
            float offset = 90;
            float end = arc.endAngle - offset;
            String color = arc.color;
            arcsView.arcs.add(new StrokedArc(color, start - offset, end));
            arcsView.invalidate();
         }
         MapState dialHolder = fragment.mapState;
         // The dial marker is also created once and centred on its anchor. Its position and icon
         // are refreshed on each bind.
         if (dialHolder.dialMarker == null) {
            MarkerOptions spec = new MarkerOptions();
            spec.position = position;
            spec.draggable = false;
            // An anchor of 0.5, 0.5 centres the icon on the position rather than using the default
            // anchor.
            spec.anchorU = 0.5F;
            spec.anchorV = 0.5F;
            dialHolder.dialMarker = map.addMarker(spec);
         } else {
            dialHolder.dialMarker.setPosition(position);
         }
         MapState iconHolder = fragment.mapState;
         Marker dialMarker = iconHolder.dialMarker;
         if (dialMarker != null) {
            // The icon is reset on each bind, including right after creation, so it reflects the
            // dial drawn above.
            dialMarker.setIcon(iconHolder.dialIcon());
         }
         MapState cameraHolder = fragment.mapState;
         GoogleMap currentMap = cameraHolder.map;
         // Reads the same holder's map again; both camera branches end by passing it to attachMap.
         if (currentMap != null) {
            CameraPosition savedCamera = cameraHolder.cameraPosition;
            j5 mapDelegate = (MapDelegate) currentMap.delegate;
            // A saved CameraPosition wins. Only without one does the camera go to the fixed zoom
            // and then to the location marker.
            if (savedCamera == null) {
               // no saved camera: zoom in, then center on the location marker
               BinderWrapper zoomUpdate;
               try {
                  j5 factory = CameraUpdates.delegate;
                  // Every camera update first checks that CameraUpdates.delegate is set, using
                  // this message when it is not.
                  LooperUtils.checkNotNull("CameraUpdateFactory is not initialized", factory);
                  Parcel data = factory.D2();
                  data.writeFloat(14.0F);
                  Parcel reply = factory.T(data, 4);
                  // The reply's binder is wrapped before the reply is recycled, and the wrapper is
                  // null-checked before use.
                  BinderWrapper wrapper = BinderWrapperStub.asInterface(reply.readStrongBinder());
                  reply.recycle();
                  LooperUtils.checkNotNull(wrapper);
                  zoomUpdate = wrapper;
               } catch (RemoteException e) {
                  // Each RemoteException is rethrown unchecked as RuntimeRemoteException, so a
                  // failure anywhere in the camera steps also skips attachMap and hideOverlay.
                  throw new RuntimeRemoteException(e);
               }
               try {
                  Parcel data = mapDelegate.D2();
                  // The update built by the factory is written into a parcel for the map's own
                  // delegate.
                  ParcelUtils.writeStrongInterface(data, zoomUpdate);
                  mapDelegate.l3(data, 4);
               } catch (RemoteException e) {
                  throw new RuntimeRemoteException(e);
               }
               // Centring uses the marker's position as the marker reports it, not the local
               // LatLng.
               Marker locationMarker = cameraHolder.locationMarker;
               if (locationMarker != null) {
                  LatLng markerPosition;
                  try {
                     j5 markerDelegate = (MarkerDelegate) locationMarker.delegate;
                     Parcel reply = markerDelegate.T(markerDelegate.D2(), 4);
                     Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                     // The reply's leading int says whether a LatLng follows; zero yields null. It
                     // must be read before createFromParcel.
                     markerPosition = (reply.readInt() != 0 ? creator.createFromParcel(reply) : null);
                     reply.recycle();
                  } catch (RemoteException e) {
                     throw new RuntimeRemoteException(e);
                  }
                  // Centring needs the map again, and it is re-read from the holder.
                  GoogleMap markerMap = cameraHolder.map;
                  if (markerMap != null) {
                     BinderWrapper moveUpdate;
                     try {
                        j5 factory = CameraUpdates.delegate;
                        LooperUtils.checkNotNull("CameraUpdateFactory is not initialized", factory);
                        Parcel data = factory.D2();
                        ParcelUtils.writeParcelable(data, markerPosition);
                        Parcel reply = factory.T(data, 8);
                        BinderWrapper wrapper = BinderWrapperStub.asInterface(reply.readStrongBinder());
                        reply.recycle();
                        LooperUtils.checkNotNull(wrapper);
                        moveUpdate = wrapper;
                     } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                     }
                     try {
                        j5 markerMapDelegate = (MapDelegate) markerMap.delegate;
                        Parcel data = markerMapDelegate.D2();
                        ParcelUtils.writeStrongInterface(data, moveUpdate);
                        markerMapDelegate.l3(data, 4);
                     } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                     }
                  }
               }
            } else {
               // restore the saved camera position
               BinderWrapper restoreUpdate;
               try {
                  j5 factory = CameraUpdates.delegate;
                  LooperUtils.checkNotNull("CameraUpdateFactory is not initialized", factory);
                  Parcel data = factory.D2();
                  // The saved camera is written whole, so restoring brings back its stored target
                  // and zoom together.
                  ParcelUtils.writeParcelable(data, savedCamera);
                  Parcel reply = factory.T(data, 7);
                  BinderWrapper wrapper = BinderWrapperStub.asInterface(reply.readStrongBinder());
                  reply.recycle();
                  LooperUtils.checkNotNull(wrapper);
                  restoreUpdate = wrapper;
               } catch (RemoteException e) {
                  throw new RuntimeRemoteException(e);
               }
               try {
                  Parcel data = mapDelegate.D2();
                  ParcelUtils.writeStrongInterface(data, restoreUpdate);
                  mapDelegate.l3(data, 4);
               } catch (RemoteException e) {
                  throw new RuntimeRemoteException(e);
               }
            }
            // Runs after either camera branch, once the camera update has been sent.
            cameraHolder.attachMap(currentMap);
         }
      }
      ((OverlayFragment) fragment).hideOverlay();
   }

   /**
    * Each call launches a new LoadWeatherState for the given location using the default start and
    * an empty context; this method does not cancel earlier launches.
    */
   public final void onLocationChanged(GeoLocation location) {
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWeatherState(this, location, null));
   }

   /**
    * The date picker's choice (DateSelection.dateFlow): the calendar takes the picked day, at the
    * same time of day, and the shown place is loaded for it. Before a place is shown only the date
    * is kept.
    */
   public final void onDateSelected(SelectedDate date) {
      // SelectedDate's month is zero-based, DateTime's one-based.
      this.calendar = this.calendar.withDate(date.year, date.month + 1, date.dayOfMonth);
      GeoLocation location = this.location;
      // Reloads only once a place is set, using the calendar just updated.
      if (location != null) {
         onLocationChanged(location);
      }
   }

   public final void onLocationRequested() {
      LocationPermissions permissions = this.networkMonitor;
      // With permission, the overlay is shown before the coroutine is launched; without it, only
      // the permission request is made and no overlay or coroutine follows.
      if (permissions.hasForegroundLocation()) {
         MapFragment fragment = this.screen;
         ((OverlayFragment) fragment).showOverlay();
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowLocationErrorState(this, null));
      } else {
         permissions.requestForegroundLocation();
      }
   }
}
