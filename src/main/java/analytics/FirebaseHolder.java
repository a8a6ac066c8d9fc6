package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the shared {@link FirebaseAnalytics} instance and the lock guarding its creation.
 */
public abstract class FirebaseHolder {

    /**
     * Volatile, so an instance written under lock is visible to threads that read this field
     * without taking the lock.
     */
    public static volatile FirebaseAnalytics analytics;

    public static final Object lock = new Object();
}
