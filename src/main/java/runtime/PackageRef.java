/*
 * Owner container for callables declared at package level, which BaseCallableRef.getOwnerContainer
 * builds when isPackageMember is set. Two instances are equal when they wrap equal classes, and
 * the hash is the class's hash. References with the same package owner therefore compare alike.
 * toString appends a note that reflection is unavailable.
 */
package runtime;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public final class PackageRef implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public PackageRef(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return jClass;
    }

    /** Members need full Kotlin reflection, which the app does not ship. */
    @Override
    public final java.util.Collection getMembers() {
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackageRef) {
            Class otherClass = ((PackageRef) other).jClass;
            if (KotlinIntrinsics.areEqual(jClass, otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
