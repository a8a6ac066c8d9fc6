/*
 * Does a reverse lookup on the IntentService worker thread, turning latitude and longitude from
 * the intent into a location name through LocationApiClient. The first call uses false and is
 * repeated with true when its code is not 1. Whatever the last call returned goes to the receiver
 * unchanged under "GOOGLE_API_RESULT", with its code as the receiver code.
 */
package com.ixvivia.goldenhour.model;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.model.api.LocationApiClient;
import com.ixvivia.goldenhour.model.api.Result;
import com.ixvivia.goldenhour.model.api.ResultString;

public class FetchLocationNameIntentService extends IntentService {

    private ResultReceiver resultReceiver;

    public FetchLocationNameIntentService() {
        super("FetchLocationName");
    }

    private void sendResult(Result result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("GOOGLE_API_RESULT", result);
        resultReceiver.send(result.getResultCode(), bundle);
    }

    /**
     * Tries to get location name from Google Geo Api.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // This service reads its own receiver key, different from the one the location search
        // uses, so callers must use the matching key.
        resultReceiver = intent.getParcelableExtra("LOCATION_NAME_RESULT_RECEIVER");
        if (resultReceiver == null) {
            Log.e("FetchLocationName", "No receiver received. There is nowhere to send the results.");
            return;
        }

        // -1 is the default that marks an extra as absent. Either coordinate being absent stops
        // the request before any API call.
        double latitude = intent.getDoubleExtra("LOCATION_LATITUDE_KEY", -1);
        double longitude = intent.getDoubleExtra("LOCATION_LONGITUDE_KEY", -1);
        if (latitude == -1 || longitude == -1) {
            String errorMessage = getString(R.string.no_location_data_provided);
            Log.e("FetchLocationName", errorMessage);
            // Failure is reported with code -1 and an empty string payload. The second argument
            // here is 2, where the other fetch services pass 0 and 3.
            sendResult(new ResultString(-1, 2, errorMessage, ""));
            return;
        }

        Result result = LocationApiClient.getInstance(this).getLocationName(latitude, longitude, false);
        if (result.getResultCode() != 1) {
            result = LocationApiClient.getInstance(this).getLocationName(latitude, longitude, true);
        }
        // Sent without inspection, so a failed second attempt reaches the receiver with that
        // attempt's code and message.
        sendResult(result);
    }

}
