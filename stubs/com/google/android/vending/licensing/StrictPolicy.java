// Stand-in for the Play Licensing client library (LVL, not served here): allows access only after
// a LICENSED verdict, which the stand-in never reaches.
package com.google.android.vending.licensing;

public class StrictPolicy implements Policy {
    private int lastResponse = RETRY;

    @Override
    public void processServerResponse(int response) {
        lastResponse = response;
    }

    @Override
    public boolean allowAccess() {
        return lastResponse == LICENSED;
    }
}
