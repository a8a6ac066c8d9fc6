// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.BitmapDescriptor: the image of a
// marker, kept as the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
