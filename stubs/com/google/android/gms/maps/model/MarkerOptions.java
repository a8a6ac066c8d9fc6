// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.MarkerOptions: what a new marker
// is made of (position, title, icon, anchor, draggable), in the fields the app sets; parcelable, as
// GoogleMap.addMarker passes it to the map's delegate.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class MarkerOptions implements Parcelable {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new Parcelable.Creator<MarkerOptions>() {
        @Override
        public MarkerOptions createFromParcel(Parcel in) {
            MarkerOptions options = new MarkerOptions();
            options.position = in.readInt() != 0 ? LatLng.CREATOR.createFromParcel(in) : null;
            options.title = in.readString();
            options.draggable = in.readInt() != 0;
            options.anchorU = in.readFloat();
            options.anchorV = in.readFloat();
            Bitmap bitmap = in.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(in) : null;
            options.icon = bitmap == null ? null : BitmapDescriptorFactory.fromBitmap(bitmap);
            return options;
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };

    /**
     * This stub exposes the options as bare fields, while the SDK's MarkerOptions keeps them
     * private behind chained setters such as position and title and getters such as getPosition.
     */
    public LatLng position;
    public String title;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean draggable;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (position == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            position.writeToParcel(out, flags);
        }
        out.writeString(title);
        out.writeInt(draggable ? 1 : 0);
        out.writeFloat(anchorU);
        out.writeFloat(anchorV);
        if (icon == null || icon.bitmap == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            icon.bitmap.writeToParcel(out, flags);
        }
    }
}
