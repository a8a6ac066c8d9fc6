package app.presenter;

import app.locations.ui.LocationChangeObserver;

import functions.FunctionType;

import runtime.FunctionAdapter;
import runtime.LambdaBase;

import lifecycle.Observer;

/**
 * Adapts a LocationChangeObserver lambda to Observer. Every kind takes the same path, so kind
 * never changes behaviour. A delegate of another type makes each method throw ClassCastException.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
   public final LambdaBase delegate;
   public final int kind;

    public ObserverWrapper(LambdaBase lambda, int kind) {
        this.kind = kind;
        this.delegate = lambda;
    }

    @Override
   public final FunctionType getFunctionBase() {
        switch(this.kind) {
            case 0:
                return (LocationChangeObserver)this.delegate;
            case 1:
                return (LocationChangeObserver)this.delegate;
            default:
                return (LocationChangeObserver)this.delegate;
        }
    }

    @Override
   public final void onChanged(Object value) {
        switch(this.kind) {
            case 0:
            ((LocationChangeObserver)this.delegate).onChanged(value);
            return;
            case 1:
            ((LocationChangeObserver)this.delegate).onChanged(value);
            return;
            default:
            ((LocationChangeObserver)this.delegate).onChanged(value);
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose function base equals this
     * delegate, whatever the kinds. Null and other objects are never equal.
     */
    @Override
   public final boolean equals(Object other) {
        switch(this.kind) {
            case 0:
                if(other instanceof Observer && other instanceof FunctionAdapter) {
                    other = ((FunctionAdapter)other).getFunctionBase();
                    return ((LocationChangeObserver)this.delegate).equals(other);
                }
                break;
            case 1:
                if(other instanceof Observer && other instanceof FunctionAdapter) {
                    other = ((FunctionAdapter)other).getFunctionBase();
                    return ((LocationChangeObserver)this.delegate).equals(other);
                }
                break;
            default:
                if(other instanceof Observer && other instanceof FunctionAdapter) {
                    other = ((FunctionAdapter)other).getFunctionBase();
                    return ((LocationChangeObserver)this.delegate).equals(other);
                }
        }

        return false;
    }

    /**
     * Uses the delegate's hash, which stays consistent with equals comparing delegates.
     */
    @Override
   public final int hashCode() {
        switch(this.kind) {
            case 0:
                return ((LocationChangeObserver)this.delegate).hashCode();
            case 1:
                return ((LocationChangeObserver)this.delegate).hashCode();
            default:
                return ((LocationChangeObserver)this.delegate).hashCode();
        }
    }
}
