package runtime;

import java.io.Serializable;

import reflect.ReflectedCallable;

/**
 * Base for function and property references. The reflected form is cached in a transient field, so
 * it is dropped on serialization.
 */
public abstract class BaseCallableRef implements ReflectedCallable, Serializable {
    public transient ReflectedCallable reflected;

    /**
     * The bound receiver; part of equals of references.
     */
    public final Object receiver;

    /**
     * The class in which this callable is declared.
     */
    public final Class owner;

    /**
     * The name of this callable, or `<init>` if it's a constructor.
     */
    public final String name;

    /**
     * Compared in equals and hashed in hashCode of subclasses.
     */
    public final String descriptor;

    /**
     * Whether the owner is described as a package instead of a class.
     */
    public final boolean isPackageMember;

    public BaseCallableRef(Object receiver, Class owner, String name, String descriptor, boolean isPackageMember) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
        this.isPackageMember = isPackageMember;
    }

    /**
     * A new container is built on every call, so compare results with equals, never identity.
     */
    public final ClassContainer getOwnerContainer() {
        Class owner = this.owner;
        ClassContainer container;
        if (isPackageMember) {
            container = new PackageRef(owner);
        } else {
            container = ReflectionAccess.classOf(owner);
        }
        return container;
    }

    public abstract ReflectedCallable computeReflected();
}
