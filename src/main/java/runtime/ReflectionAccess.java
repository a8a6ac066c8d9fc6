package runtime;

public abstract class ReflectionAccess {
    /**
     * The full reflection implementation when it is on the classpath, otherwise the default factory.
     */
    public static final ReflectFactory factory;

    static {
        ReflectFactory loaded = null;
        try {
            // Looked up by name, so full reflection stays optional. Any listed failure falls back
            // to the default factory.
            loaded = (ReflectFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the default factory
        }
        factory = loaded == null ? new ReflectFactory() : loaded;
    }

    public static ClassRef classOf(Class jClass) {
        // A new ClassRef on every call.
        return new ClassRef(jClass);
    }
}
