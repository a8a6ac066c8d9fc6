// Stand-in for the Play Licensing client library (LVL, not served here): the device limiter.
package com.google.android.vending.licensing;

public interface DeviceLimiter {
    int isDeviceAllowed(String userId);
}
