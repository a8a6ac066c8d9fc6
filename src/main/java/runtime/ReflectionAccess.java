package runtime;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class ReflectionAccess {
    /**
     * The full reflection implementation when it is on the classpath, otherwise the default factory.
     */
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory loaded = null;
        try {
            // Looked up by name, so full reflection stays optional. Any listed failure falls back
            // to the default factory.
            loaded = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the default factory
        }
        factory = loaded == null ? new ReflectionFactory() : loaded;
    }

    public static ClassReference classOf(Class jClass) {
        // A new ClassRef on every call.
        return new ClassReference(jClass);
    }
}
