// Stand-in for the Play Licensing client library (LVL, not served here): a limiter that allows
// every device.
package com.google.android.vending.licensing;

public class NullDeviceLimiter implements DeviceLimiter {
    @Override
    public int isDeviceAllowed(String userId) {
        return Policy.LICENSED;
    }
}
