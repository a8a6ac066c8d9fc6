/*
 * Runs on the IntentService worker thread. It takes a location name and a ResultReceiver from the
 * intent, looks the name up through LocationApiClient, then requests the time zone at the
 * coordinates it found. Every exit after the receiver check sends one ResultLocation under
 * "GOOGLE_API_RESULT", using the result's own code as the receiver code. Code 1 carries the
 * location with its time zone set, and other codes carry a message and no location.
 */
package com.ixvivia.goldenhour.model;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.domain.location.Location;
import com.ixvivia.goldenhour.model.api.LocationApiClient;
import com.ixvivia.goldenhour.model.api.Result;
import com.ixvivia.goldenhour.model.api.ResultLocation;

/**
 * Asynchronously searches for a location by name and resolves its time zone.
 */
public class FetchLocationIntentService extends IntentService {

    /**
     * Set at the start of each onHandleIntent, before sendResult can run, so every send goes to
     * the receiver of the current request.
     */
    private ResultReceiver resultReceiver;

    public FetchLocationIntentService() {
        super("FetchLocation");
    }

    private void sendResult(Result result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("GOOGLE_API_RESULT", result);
        resultReceiver.send(result.getResultCode(), bundle);
    }

    /**
     * Tries to get the location from the Google API.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Without a receiver no outcome can be reported, so the request is only logged and
        // dropped.
        resultReceiver = intent.getParcelableExtra("LOCATION_RESULT_RECEIVER");
        if (resultReceiver == null) {
            Log.e("FetchLocation", "No receiver received. There is nowhere to send the results.");
            return;
        }

        String locationName = intent.getStringExtra("LOCATION_NAME_KEY");
        if (locationName == null || locationName.isEmpty()) {
            String errorMessage = getString(R.string.no_location_data_provided);
            Log.e("FetchLocation", errorMessage);
            // A missing or empty name is reported with code -1 and the second argument 0, with no
            // API call made.
            sendResult(new ResultLocation(-1, 0, errorMessage, null));
            return;
        }

        // Tried first with false, then once more with true if the code is not 1. What the flag
        // changes is decided inside LocationApiClient.
        Result result = LocationApiClient.getInstance(this).findLocation(locationName, false);
        if (result.getResultCode() != 1) {
            result = LocationApiClient.getInstance(this).findLocation(locationName, true);
        }

        if (result.getResultCode() != 1) {
            sendResult(new ResultLocation(result.getResultCode(), 0, result.getMessage(), null));
            return;
        }

        // The cast depends on findLocation putting a Location into any result with code 1.
        Location location = (Location) result.getResult();

        result = LocationApiClient.getInstance(this).getTimeZone(location.getLatitude(), location.getLongitude());

        if (result.getResultCode() != 1) {
            sendResult(new ResultLocation(result.getResultCode(), 0, result.getMessage(), null));
            return;
        }

        // The time zone result is cast to String and attached, so the location sent back is
        // complete only on this path.
        location.setTimeZone((String) result.getResult());

        sendResult(new ResultLocation(1, 0, "", location));
    }

}
