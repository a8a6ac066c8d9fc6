/*
 * Base for property references, which are compared by owner container, name, descriptor and
 * receiver. compute0 returns the reflected form, computing it once through the subclass's
 * computeReflected and caching it in reflected. equals against another kind of ReflectedProperty
 * goes through compute0, and so does toString.
 */
package runtime;

import reflect.ReflectedCallable;
import reflect.ReflectedProperty;

import strings.Concat;

import util.Helpers;

public abstract class PropertyRefBase extends BaseCallableRef implements ReflectedProperty {
    public final boolean returnsSelf;

    public PropertyRefBase(Object receiver, Class owner, String name, String descriptor, int flags) {
        // Only bit 0 of flags is used, to mark a package owner; the other bits are not kept.
        super(receiver, owner, name, descriptor, (flags & 1) == 1);
        // With returnsSelf false, compute0 always takes the cached or computed reflected form.
        returnsSelf = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof PropertyRefBase) {
            BaseCallableRef property = (PropertyRefBase) other;
            return getOwnerContainer().equals(property.getOwnerContainer()) && name.equals(property.name)
                    && descriptor.equals(property.descriptor) && Checks.areEqual(receiver, property.receiver);
        }

        if (other instanceof ReflectedProperty) {
            return other.equals(compute0());
        }

        return false;
    }

    public final ReflectedCallable compute0() {
        ReflectedCallable result;
        if (returnsSelf) {
            result = this;
        } else {
            result = reflected;
            if (result == null) {
                result = computeReflected();
                reflected = result;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int hash = Helpers.hashWith(getOwnerContainer().hashCode() * 31, 31, name);
        return descriptor.hashCode() + hash;
    }

    @Override
    public final String toString() {
        ReflectedCallable reflected = compute0();
        if (reflected != this) {
            return reflected.toString();
        }
        // Reached when the reflected form is this object. The text is built from "property ", the
        // name and a note that reflection is unavailable.
        return Concat.finish(new StringBuilder("property "), name, " (Kotlin reflection is not available)");
    }
}
