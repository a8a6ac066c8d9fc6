package app.settings;

import X7.l_2;

import Y7.e_2;
import Y7.i_2;

import p0.w_2;

/**
 * Adapter that forwards each received value to a wrapped function. All kinds behave the same.
 */
public final class FunctionObserver implements w_2, e_2 {

    public final i_2 delegate;
    public final int kind;

    /**
     * Every kind stores the function the same way. The cast throws unless it is an i_2.
     */
    public FunctionObserver(int kind, l_2 function) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = (i_2) function;
                break;
            case 2:
                this.delegate = (i_2) function;
                break;
            default:
                this.delegate = (i_2) function;
                break;
        }
    }

    @Override
    public final l_2 a() {
        switch (this.kind) {
            case 0:
                return (l_2) this.delegate;
            case 1:
                return (l_2) this.delegate;
            default:
                return (l_2) this.delegate;
        }
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                ((l_2) this.delegate).e(obj);
                return;
            case 1:
                ((l_2) this.delegate).e(obj);
                return;
            default:
                ((l_2) this.delegate).e(obj);
                return;
        }
    }

    /**
     * Equal to any w_2 that is also an e_2 whose a() equals the delegate. This lets two wrappers
     * of the same function match.
     */
    public boolean equals(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                if (obj instanceof w_2) {
                    if ((obj instanceof e_2)) {
                        return this.delegate.equals(
                                ((e_2) obj).a());
                    }
                    return false;
                }
                return z;
            case 1:
                if (obj instanceof w_2) {
                    if ((obj instanceof e_2)) {
                        return this.delegate.equals(
                                ((e_2) obj).a());
                    }
                    return false;
                }
                return z;
            default:
                if (obj instanceof w_2) {
                    if ((obj instanceof e_2)) {
                        return this.delegate.equals(
                                ((e_2) obj).a());
                    }
                    return false;
                }
                return z;
        }
    }

    /**
     * Hashes the delegate, which matches equals.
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
