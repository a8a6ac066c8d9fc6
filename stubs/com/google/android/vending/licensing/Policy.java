// Stand-in for the Play Licensing client library (LVL, not served here): the licence policy.
package com.google.android.vending.licensing;

public interface Policy {
    int LICENSED = 0x0100;
    int NOT_LICENSED = 0x0231;
    int RETRY = 0x0123;

    /** Takes the verdict of a check (LICENSED, NOT_LICENSED or RETRY). */
    void processServerResponse(int response);

    /** Whether the last verdict allows use of the app. */
    boolean allowAccess();
}
