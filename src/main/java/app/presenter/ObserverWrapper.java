/*
 * Lets a Kotlin function be registered as a LiveData Observer. onChanged forwards each value to
 * delegate. equals and hashCode defer to delegate, so wrappers around equal functions match. kind
 * only decides whether delegate is cast to LocationChangeObserver; kinds 1, 2 and any other value
 * behave the same.
 */
package app.presenter;

import app.locations.ui.LocationChangeObserver;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts a date lambda to Observer: kind 0 the sun-times page's LocationChangeObserver, 1 the map
 * page's and 2 the moon page's date lambdas (any Function1).
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
   public final Function1 delegate;
   /**
    * Only 0 has its own handling; every other value calls delegate as a plain Function1.
    */
   public final int kind;

    public ObserverWrapper(Function1 lambda, int kind) {
        this.kind = kind;
        this.delegate = lambda;
    }

    @Override
   public final Function getFunctionDelegate() {
        switch(this.kind) {
            case 0:
                // For kind 0 this cast throws ClassCastException if delegate is some other
                // Function1.
                return (LocationChangeObserver)this.delegate;
            case 1:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
   public final void onChanged(Object value) {
        switch(this.kind) {
            // The same cast applies here, so a kind 0 wrapper around another function fails on the
            // first value delivered.
            case 0:
            ((LocationChangeObserver)this.delegate).onChanged(value);
            return;
            case 1:
            this.delegate.invoke(value);
            return;
            default:
            this.delegate.invoke(value);
        }
    }

    @Override
   public final boolean equals(Object other) {
        switch(this.kind) {
            case 0:
                // Only another Observer that is also a FunctionAdapter can match, and its function
                // delegate is compared with this one. A wrapper of a different kind around the
                // same function is therefore equal.
                if(other instanceof Observer && other instanceof FunctionAdapter) {
                    other = ((FunctionAdapter)other).getFunctionDelegate();
                    return ((LocationChangeObserver)this.delegate).equals(other);
                }
                break;
            case 1:
                if(other instanceof Observer && other instanceof FunctionAdapter) {
                    other = ((FunctionAdapter)other).getFunctionDelegate();
                    return this.delegate.equals(other);
                }
                break;
            default:
                if(other instanceof Observer && other instanceof FunctionAdapter) {
                    other = ((FunctionAdapter)other).getFunctionDelegate();
                    return this.delegate.equals(other);
                }
        }

        // Reached for every other type of object, and for null.
        return false;
    }

    @Override
   public final int hashCode() {
        // Consistent with equals: the delegate's hash, whatever the kind.
        switch(this.kind) {
            case 0:
                return ((LocationChangeObserver)this.delegate).hashCode();
            case 1:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
