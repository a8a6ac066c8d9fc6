// Stand-in for the Play services deferred lifecycle step "create" of a MapView (DeferredLifecycleHelper
// zaa): run on the view's delegate as soon as it exists.
package com.google.android.gms.maps.internal;

import android.os.Bundle;

import com.google.android.gms.internal.ads.k7_2;

public final class CreateAction implements k7_2.Step {
    public final k7_2 helper;
    public final Bundle bundle;

    public CreateAction(k7_2 helper, Bundle bundle) {
        this.helper = helper;
        this.bundle = bundle;
    }

    @Override
    public int state() {
        return 1;
    }

    @Override
    public void run(MapViewController controller) {
        controller.onCreate(bundle);
    }
}
