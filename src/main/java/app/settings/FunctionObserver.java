/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value given to onChanged is
 * passed straight to the wrapped function, and the function's return value is dropped. The kind
 * field picks a branch in every method, but every branch runs the same code, so kind does not
 * change behaviour. Equality and the hash code come from the wrapped function, so two wrappers
 * around equal functions compare equal.
 */
package app.settings;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * Stored as a Lambda; onChanged casts it to Function1 to call it, and getFunctionDelegate
     * casts it to Function to expose it.
     */
    public final Lambda delegate;
    /**
     * Read only by the switches below, where 0, 1 and any other value all lead to identical code.
     */
    public final int kind;

    /**
     * Every kind stores the function the same way. The cast throws unless it is a Lambda.
     */
    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = (Lambda) function;
                break;
            case 2:
                this.delegate = (Lambda) function;
                break;
            default:
                this.delegate = (Lambda) function;
                break;
        }
    }

    /**
     * Other wrappers call this from their equals() to get the function to compare against; it is
     * the same object for every kind.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (Function) this.delegate;
            case 1:
                return (Function) this.delegate;
            default:
                return (Function) this.delegate;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // The Function1 cast holds because the constructor only accepts a Function1, so onChanged
        // can always call the function.
        switch (this.kind) {
            case 0:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 1:
                ((Function1) this.delegate).invoke(obj);
                return;
            default:
                ((Function1) this.delegate).invoke(obj);
                return;
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose function equals the delegate. This lets two wrappers
     * of the same function match.
     */
    public boolean equals(Object obj) {
        // z is never set to true, so an argument that is not an Observer, including null, compares
        // unequal.
        boolean z = false;
        switch (this.kind) {
            case 0:
                if (obj instanceof Observer) {
                    if ((obj instanceof FunctionAdapter)) {
                        // The delegates are compared, not the wrappers, so wrappers built with
                        // different kind values still match if their functions are equal.
                        return this.delegate.equals(
                                ((FunctionAdapter) obj).getFunctionDelegate());
                    }
                    return false;
                }
                return z;
            case 1:
                if (obj instanceof Observer) {
                    if ((obj instanceof FunctionAdapter)) {
                        return this.delegate.equals(
                                ((FunctionAdapter) obj).getFunctionDelegate());
                    }
                    return false;
                }
                return z;
            default:
                if (obj instanceof Observer) {
                    if ((obj instanceof FunctionAdapter)) {
                        return this.delegate.equals(
                                ((FunctionAdapter) obj).getFunctionDelegate());
                    }
                    return false;
                }
                return z;
        }
    }

    /**
     * Follows equals(): wrappers whose delegates are equal return the same hash.
     */
    public int hashCode() {
        switch (this.kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
