/*
 * Carries the outcome of an API call whose payload is a Location2 and flattens it into a Parcel.
 * writeToParcel writes the code, API type, message and location in that order, and the Parcel
 * constructor reads them back in the same order. Any new field must therefore be added to both
 * methods at the same position, or every later field is misread.
 */
package com.ixvivia.goldenhour.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvivia.goldenhour.domain.model.Location2;

public class ResultLocation implements Result {
    private int mResultCode;
    private int mApiType;
    private String mMessage;
    private Location2 mResult;

    public ResultLocation(int resultCode, int apiType, String message, Location2 result) {
        mResultCode = resultCode;
        mApiType = apiType;
        mMessage = message;
        mResult = result;
    }

    protected ResultLocation(Parcel in) {
        mResultCode = in.readInt();
        mApiType = in.readInt();
        mMessage = in.readString();
        // The cast relies on the writer having stored a Location2 here; a null location written by
        // writeSerializable comes back as null.
        mResult = (Location2) in.readSerializable();
    }

    @Override
    public int getResultCode() {
        return mResultCode;
    }

    @Override
    public int getApiType() {
        return mApiType;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public Object getResult() {
        return getLocation();
    }

    public Location2 getLocation() {
        return mResult;
    }

    @Override
    public String toString() {
        return "ResultString{" +
                "mResultCode=" + mResultCode +
                ", mApiType=" + mApiType +
                ", mMessage='" + mMessage + '\'' +
                ", mResult='" + mResult + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mResultCode);
        dest.writeInt(mApiType);
        dest.writeString(mMessage);
        // This goes through Java serialization, so Location2 has to be Serializable or the write
        // fails at runtime.
        dest.writeSerializable(mResult);
    }

    public static final Parcelable.Creator CREATOR = new ResultLocationCreator();
}
