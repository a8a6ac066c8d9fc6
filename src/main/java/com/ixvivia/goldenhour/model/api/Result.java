package com.ixvivia.goldenhour.model.api;

import android.os.Parcelable;

/**
 * Parcelable result of a call to the API
 */
public interface Result extends Parcelable {

    /**
     * Meaning of the code is not defined here; each implementation stores and returns it
     * unchanged.
     */
    int getResultCode();

    int getApiType();

    String getMessage();

    Object getResult();
}
