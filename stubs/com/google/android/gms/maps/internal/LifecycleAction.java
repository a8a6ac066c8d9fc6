// Stand-in for the Play services deferred lifecycle steps "start" (kind 0) and "resume" (kind 1) of a
// MapView (DeferredLifecycleHelper zae/zaf): run on the view's delegate as soon as it exists.
package com.google.android.gms.maps.internal;

import com.google.android.gms.internal.ads.k7_2;

public final class LifecycleAction implements k7_2.Step {
    public final k7_2 helper;
    public final int kind;

    public LifecycleAction(k7_2 helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public int state() {
        return kind == 0 ? 4 : 5;
    }

    @Override
    public void run(MapViewController controller) {
        if (kind == 0) {
            controller.onStart();
        } else {
            controller.onResume();
        }
    }
}
