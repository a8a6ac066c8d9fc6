/*
 * Pairs a mutex with an optional subscriber as a value type: equals, hashCode and toString all
 * cover both fields, and the subscriber is compared through areEqual so that null is accepted.
 */
package dependency;

import subscribers.Subscriber;

import runtime.KotlinIntrinsics;

import sync.Mutex;

public final class Dependency {
    public final Mutex mutex;
    /**
     * Mutable and null until assigned. Because it takes part in equals and hashCode, changing it
     * while the object sits in a hash-based collection changes its hash and breaks lookups.
     */
    public Subscriber subscriber;
    
    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }
    
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Dependency)) return false;
        final Dependency other = (Dependency) o;
        if (!this.mutex.equals(other.mutex)) return false;
        return KotlinIntrinsics.areEqual(this.subscriber, other.subscriber);
    }
    
    public final int hashCode() {
        int result = this.mutex.hashCode() * 31;
        Subscriber currentSubscriber = this.subscriber;
        // A null subscriber adds 0, so the hash is then just mutex.hashCode() * 31.
        return result + (currentSubscriber == null ? 0 : ((Object) currentSubscriber).hashCode());
    }
    
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
