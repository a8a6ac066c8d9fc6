/*
 * Reference to a function, identified by name, descriptor, arity, flags, bound receiver and owner
 * container. Unbound references use EmptyReceiver.INSTANCE as their receiver. computeReflected
 * returns the reference itself, so toString falls back to a fixed text naming the function or
 * constructor.
 */
package runtime;

import core.AnyFunction;

import reflect.ReflectedCallable;

import util.Helpers;

public abstract class FunctionRef extends BaseCallableRef implements ArityFunction, ReflectedCallable, AnyFunction {
    public final int arity;
    public final int flags;

    public FunctionRef(int arity, Class owner, String name, String descriptor, int flags) {
        this(arity, EmptyReceiver.INSTANCE, owner, name, descriptor, flags);
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof FunctionRef) {
            FunctionRef function = (FunctionRef) other;
            // Two references are equal only when every identifying part matches, including the
            // shifted flags and the receiver. hashCode uses only owner, name and descriptor, which
            // equal references always share.
            return name.equals(function.name) && descriptor.equals(function.descriptor) && flags == function.flags
                    && arity == function.arity && Checks.areEqual(receiver, function.receiver)
                    && getOwnerContainer().equals(function.getOwnerContainer());
        }

        if (other instanceof FunctionRef) {
            ReflectedCallable reflected = this.reflected;
            if (reflected == null) {
                computeReflected();
                this.reflected = this;
                reflected = this;
            }
            return other.equals(reflected);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        getOwnerContainer();
        int hash = Helpers.hashWith(getOwnerContainer().hashCode() * 31, 31, name);
        return descriptor.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The first call caches this reference in reflected, and later calls reuse it.
        ReflectedCallable reflected = this.reflected;
        if (reflected == null) {
            computeReflected();
            this.reflected = this;
            reflected = this;
        }
        if (reflected != this) {
            return reflected.toString();
        }
        String name = this.name;
        // The "<init>" name gives the constructor text. Any other name gives text built from
        // "function ", the name and a note that reflection is unavailable.
        return "<init>".equals(name) ? "constructor (Kotlin reflection is not available)"
                : Helpers.concat("function ", name, " (Kotlin reflection is not available)");
    }

    public FunctionRef(int arity, Object receiver, Class owner, String name, String descriptor, int flags) {
        // Bit 0 of flags marks the owner as a package rather than a class; the rest are kept.
        super(receiver, owner, name, descriptor, (flags & 1) == 1);
        this.arity = arity;
        // For flags 5 the owner is a package and 2 is stored.
        this.flags = flags >> 1;
    }
}
