// Stand-in for the Google Maps SDK's bundle helper (com.google.android.gms.maps.internal.zzca), which R8
// merged with BitmapDescriptorFactory's delegate holder: copies the map's entries between the app's
// saved state and the bundle handed to the map's delegate, and keeps the descriptor factory's proxy.
package com.google.android.gms.maps.internal;

import android.os.Bundle;

public final class WeekdayLabels {
    // the proxy of the bitmap descriptor factory, set when the SDK is initialised
    public static DescriptorDelegate delegate;
    private WeekdayLabels() {
    }

    public static void copyBundle(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }
}
