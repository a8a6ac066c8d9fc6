// Stand-in for the Google Maps SDK's MapView lifecycle helper (Play services' DeferredLifecycleHelper,
// MapView.zzb; R8 named it k7_2): a holds the view's delegate once made, b the state handed to onCreate
// before that, i the map-ready callbacks asked for before that. f runs a lifecycle step on the
// delegate, making the delegate first (in the stand-in map service) when there is none; e drops the
// steps still waiting at or past a state; d shows the Play services notice where no delegate could be
// made (the stand-in always makes one).
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.internal.CameraUpdates;
import com.google.android.gms.maps.internal.FakeMapsService;
import com.google.android.gms.maps.internal.MapViewController;
import com.google.android.gms.maps.internal.MapViewRemoteDelegate;

import app.location.flow.MapReadyCallback;

import java.util.ArrayList;
import java.util.LinkedList;

public final class k7_2 {
    /** A lifecycle step waiting for the delegate. */
    public interface Step {
        int state();

        void run(MapViewController controller);
    }

    public final MapView view;
    public Object a;
    public Object b;
    public final Object i = new ArrayList();
    private final LinkedList<Step> pending = new LinkedList<>();

    public k7_2(MapView view) {
        this.view = view;
    }

    public void f(Bundle bundle, Step step) {
        if (a != null) {
            step.run((MapViewController) a);
            return;
        }
        pending.add(step);
        if (bundle != null) {
            if (b == null) {
                b = bundle.clone();
            } else {
                ((Bundle) b).putAll(bundle);
            }
        }
        // Making the delegate initialises the SDK, as MapsInitializer does.
        CameraUpdates.ensureInitialized();
        MapViewController controller = new MapViewController(view,
                new MapViewRemoteDelegate(new FakeMapsService.MapViewServer(), "com.google.android.gms.maps.internal.IMapViewDelegate", 4));
        a = controller;
        for (Object callback : (ArrayList) i) {
            controller.getMapAsync((MapReadyCallback) callback);
        }
        ((ArrayList) i).clear();
        while (!pending.isEmpty()) {
            pending.removeFirst().run(controller);
        }
        b = null;
    }

    public void e(int state) {
        while (!pending.isEmpty() && pending.getLast().state() >= state) {
            pending.removeLast();
        }
    }

    public static void d(FrameLayout view) {
    }
}
