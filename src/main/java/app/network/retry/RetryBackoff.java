/*
 * Tracks consecutive failed requests and decides when the next attempt may run. Callers report
 * each status code to onResult, which either clears the failure count or raises it and sets
 * nextAllowedTime from computeDelay; isRetryAllowed then checks new attempts against that time.
 * All state changes are synchronized on the instance.
 */
package app.network.retry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.network.config.RetryConfig;
import app.network.helper.RetryHelper;

public final class RetryBackoff {
    public static final long DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public final RetryHelper helper;

    public int failureCount = 0;
    public long nextAllowedTime = 0;

    public RetryBackoff() {
        if (RetryConfig.instance == null) {
            // reading the pattern loads RetryHelper before the config is created
            Pattern pattern = RetryHelper.pattern;
            RetryConfig.instance = new RetryConfig(0);
        }
        RetryConfig config = RetryConfig.instance;
        if (RetryHelper.instance == null) {
            RetryHelper.instance = new RetryHelper(config);
        }
        helper = RetryHelper.instance;
    }

    public synchronized long computeDelay(int statusCode) {
        boolean transientError = statusCode == 429 ||
                (statusCode >= 500 && statusCode < 600);

        if (!transientError) {
            // Any code other than 429 or 5xx waits the fixed 24 hours; the 30-minute cap below
            // applies only to transient errors.
            return DEFAULT_DELAY_MILLIS;
        }

        double exponential = Math.pow(2, failureCount);
        long jitter = (long) (Math.random() * 1000.0);

        // Delay in milliseconds: with failureCount 3 and a jitter of 500, 8 + 500 = 508; from
        // failureCount 21 on, 2^21 = 2,097,152 exceeds 1,800,000 and the cap applies.
        return (long) Math.min(exponential + jitter, MAX_DELAY_MILLIS);
    }

    public synchronized boolean isRetryAllowed() {
        if (failureCount == 0) {
            return true;
        }

        long now = System.currentTimeMillis();

        return now > nextAllowedTime;
    }

    public synchronized void reset() {
        failureCount = 0;
    }

    public synchronized void onResult(int statusCode) {
        boolean success = statusCode >= 200 && statusCode < 300;
        boolean notFound = statusCode == 401 || statusCode == 404;

        if (success || notFound) {
            reset();
            return;
        }

        // The count rises before computeDelay, so the first failure already uses 2^1.
        failureCount++;

        long delay = computeDelay(statusCode);

        nextAllowedTime = System.currentTimeMillis() + delay;
    }
}
