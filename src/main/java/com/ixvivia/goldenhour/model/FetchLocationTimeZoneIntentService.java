/*
 * Looks up the time zone for latitude and longitude taken from the intent, on the IntentService
 * worker thread. It makes a single LocationApiClient.getTimeZone call with no retry. Its result
 * goes to the receiver unchanged under "GOOGLE_API_RESULT", with the result's code as the receiver
 * code.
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

public class FetchLocationTimeZoneIntentService extends IntentService {

    private ResultReceiver resultReceiver;

    public FetchLocationTimeZoneIntentService() {
        super("FetchLocationTimeZone");
    }

    private void sendResult(Result result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("GOOGLE_API_RESULT", result);
        resultReceiver.send(result.getResultCode(), bundle);
    }

    /**
     * Tries to get location time zone from Google Geo Api.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Each fetch service reads its receiver under its own key, and this one is specific to
        // time-zone requests.
        resultReceiver = intent.getParcelableExtra("LOCATION_TIME_ZONE_RESULT_RECEIVER");
        if (resultReceiver == null) {
            Log.e("FetchLocationTimeZone", "No receiver received. There is nowhere to send the results.");
            return;
        }

        double latitude = intent.getDoubleExtra("LOCATION_LATITUDE_KEY", -1);
        double longitude = intent.getDoubleExtra("LOCATION_LONGITUDE_KEY", -1);
        if (latitude == -1 || longitude == -1) {
            String errorMessage = getString(R.string.no_location_data_provided);
            Log.e("FetchLocationTimeZone", errorMessage);
            // Missing coordinates give code -1, second argument 3 and an empty string payload, and
            // no API call is made.
            sendResult(new ResultString(-1, 3, errorMessage, ""));
            return;
        }

        Result result = LocationApiClient.getInstance(this).getTimeZone(latitude, longitude);
        sendResult(result);
    }

}
