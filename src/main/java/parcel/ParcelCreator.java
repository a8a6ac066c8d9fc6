package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.solar.DorlaVo;

/**
 * The Parcelable.Creator of several classes, told apart by kind. 22 is DorlaVo.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            default:
                // Read in DorlaVo.writeToParcel's order; the constructor takes them in another.
                int id = in.readInt();
                String name = in.readString();
                String fullName = in.readString();
                String shortName = in.readString();
                int color = in.readInt();
                double zenithStart = in.readDouble();
                double zenithEnd = in.readDouble();
                return new DorlaVo(id, color, name, fullName, zenithStart, zenithEnd, shortName);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default:
                return new DorlaVo[size];
        }
    }
}
