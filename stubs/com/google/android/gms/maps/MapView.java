// Stand-in for the Google Maps SDK's com.google.android.gms.maps.MapView. It draws no tiles: its
// lifecycle helper (x, the SDK's deferred lifecycle helper) makes the view's IMapViewDelegate in the
// stand-in map service on onCreate, and hands the map to the map-ready callbacks on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.k7_2;

public class MapView extends FrameLayout {
    public final k7_2 x;

    public MapView(Context context) {
        super(context);
        this.x = new k7_2(this);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.x = new k7_2(this);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.x = new k7_2(this);
    }
}
