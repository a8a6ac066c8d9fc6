/*
 * Carries the outcome of an API call whose payload is a list of strings, and parcels it in a fixed
 * field order: code, API type, message, then the list. The Parcel constructor must read in exactly
 * the order that writeToParcel writes.
 */
package com.ixvivia.goldenhour.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResultStringList implements Result {
    private int mResultCode;
    private int mApiType;
    private String mMessage;
    /**
     * This is a raw List, but writeToParcel treats it as a list of strings, so every element must
     * be a String.
     */
    private List mResults;

    public ResultStringList(int resultCode, int apiType, String message, List results) {
        mResultCode = resultCode;
        mApiType = apiType;
        mMessage = message;
        mResults = results;
    }

    protected ResultStringList(Parcel in) {
        mResultCode = in.readInt();
        mApiType = in.readInt();
        mMessage = in.readString();
        // The list is rebuilt as a new ArrayList of strings, and a null list written by
        // writeStringList comes back as null.
        mResults = in.createStringArrayList();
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
        return getResults();
    }

    public List getResults() {
        return mResults;
    }

    @Override
    public String toString() {
        return "ResultString{" +
                "mResultCode=" + mResultCode +
                ", mApiType=" + mApiType +
                ", mMessage='" + mMessage + '\'' +
                ", mResult='" + mResults + '\'' +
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
        dest.writeStringList(mResults);
    }

    public static final Parcelable.Creator CREATOR = new ResultStringListCreator();
}
