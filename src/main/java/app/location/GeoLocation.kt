package app.location

import android.os.Parcel
import android.os.Parcelable

/**
 * A saved place as the screens use it; timeZoneId is the place's zone id.
 */
data class GeoLocation(
        @JvmField val id: Int = 0,
        @JvmField val order: Int = 0,
        @JvmField var name: String,
        @JvmField var latitude: Double,
        @JvmField var longitude: Double,
        @JvmField var country: String,
        @JvmField val timeZoneId: String
) : Parcelable {
    /** The device's own location is the one with id -1. */
    fun isCurrentLocation(): Boolean = id == -1

    /** The name as lists and titles show it: "name, country", or the name alone without a country. */
    val displayName: String
        get() = if (country.isBlank()) name else "$name, $country"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(order)
        out.writeString(name)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(country)
        out.writeString(timeZoneId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocation> = object : Parcelable.Creator<GeoLocation> {
            override fun createFromParcel(source: Parcel): GeoLocation = GeoLocation(
                    source.readInt(), source.readInt(), source.readString()!!, source.readDouble(),
                    source.readDouble(), source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<GeoLocation?> = arrayOfNulls(size)
        }
    }
}
