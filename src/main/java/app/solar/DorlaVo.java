/*
 * A parcelable value for one sun phase: an id, a color, three names, and a start and end zenith.
 * equals and hashCode both use all seven fields, so two instances built from the same values
 * compare equal and hash alike. Every field is public and mutable, so changing one after the
 * object is put in a hash-based collection changes its hash.
 */
package app.solar;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import runtime.KotlinIntrinsics;

public final class DorlaVo implements Parcelable {
  public int id;

  public String name;
  public String fullName;
  public String shortName;
  public int color;

  public double zenithStart;
  public double zenithEnd;

  /**
   * The parameter order, with color second and shortName last, differs from the field and parcel
   * order, so positional calls need care.
   */
  public DorlaVo(int id, int color, String name, String fullName, double zenithStart, double zenithEnd, String shortName) {
    KotlinIntrinsics.checkNotNullParameter("name", name);
    KotlinIntrinsics.checkNotNullParameter("fullName", fullName);
    KotlinIntrinsics.checkNotNullParameter("shortName", shortName);

    this.id = id;

    this.name = name;
    this.fullName = fullName;
    this.shortName = shortName;
    this.color = color;

    this.zenithStart = zenithStart;
    this.zenithEnd = zenithEnd;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<DorlaVo> CREATOR = new ParcelCreator(22);

  @Override
  public void writeToParcel(Parcel out, int flags) {
    KotlinIntrinsics.checkNotNullParameter("out", out);
    out.writeInt(this.id);
    out.writeString(this.name);
    out.writeString(this.fullName);
    out.writeString(this.shortName);
    out.writeInt(this.color);
    out.writeDouble(this.zenithStart);
    out.writeDouble(this.zenithEnd);
  }

  @Override
  public String toString() {
    return "DorlaVo(id=" + this.id + ", name=" + this.name + ", fullName=" + this.fullName + ", shortName=" + this.shortName + ", color=" + this.color + ", zenithStart=" + this.zenithStart + ", zenithEnd=" + this.zenithEnd + ")";
  }

  @Override
  public int hashCode() {
    // Builds a 31-multiplier chain over the fields in declaration order, and int overflow simply
    // wraps.
    return (((((Integer.valueOf(this.id).hashCode() * 31 + this.name.hashCode()) * 31 + this.fullName.hashCode()) * 31 + this.shortName.hashCode()) * 31 + Integer.valueOf(this.color).hashCode()) * 31 + Double.valueOf(this.zenithStart).hashCode()) * 31 + Double.valueOf(this.zenithEnd).hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DorlaVo)) {
      return false;
    } else {
      DorlaVo phase = (DorlaVo)other;
      if (this.id != phase.id) {
        return false;
      } else if (!KotlinIntrinsics.areEqual(this.name, phase.name)) {
        return false;
      } else if (!KotlinIntrinsics.areEqual(this.fullName, phase.fullName)) {
        return false;
      } else if (!KotlinIntrinsics.areEqual(this.shortName, phase.shortName)) {
        return false;
      } else if (this.color != phase.color) {
        return false;
      } else if (Double.compare(this.zenithStart, phase.zenithStart) != 0) {
        return false;
      } else {
        return Double.compare(this.zenithEnd, phase.zenithEnd) == 0;
      }
    }
  }
}
