/*
 * A ResultReceiver that holds a result arriving while no listener is attached and hands it over
 * once setReceiver2 supplies one. Results are unpacked from the "GOOGLE_API_RESULT" key that the
 * fetch services use. Only one result is held, so a newer one replaces an older one that was never
 * delivered. When parcelled, only the PendingResultBinder is written, and the far side sends
 * results through that binder.
 */
package com.ixvivia.goldenhour.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.Log;

import com.ixvivia.goldenhour.model.api.Result;

public class PendingResultReceiver extends ResultReceiver {

    /**
     * Binder written to the parcel so results can be delivered back to this receiver.
     */
    private final PendingResultBinder binder;

    private ResultListener resultListener;
    private Result pendingResult;

    public PendingResultReceiver(Handler handler) {
        super(handler);

        binder = new PendingResultBinder(this);
    }

    /**
     * A held result is delivered to the new listener in the same call. The held result is then
     * cleared in every case, so passing null both detaches the listener and drops any held result.
     */
    public void setReceiver2(ResultListener receiver) {
        Log.d("PendingResultReceiver", "setReceiver()");

        resultListener = receiver;
        if (resultListener != null && pendingResult != null) {
            Log.d("PendingResultReceiver", "setReceiver(), send pending result");

            resultListener.onReceiveResult(pendingResult);
        }

        pendingResult = null;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Result result = resultData.getParcelable("GOOGLE_API_RESULT");
        if (resultListener != null) {
            Log.d("PendingResultReceiver", "onReceiveResult(), receiver is not null, call onReceiveResult()");

            resultListener.onReceiveResult(result);
        } else {
            Log.d("PendingResultReceiver", "onReceiveResult(), receiver is null, add to pending receivers");

            // Replaces any earlier undelivered result.
            pendingResult = result;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }


    public static final Parcelable.Creator CREATOR = new PendingResultReceiverCreator();

}
