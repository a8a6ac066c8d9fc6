/*
 * Function0 whose invoke builds a fresh RemoteConfigInitializer on every call. DEFAULT is one
 * shared instance created with arity 0.
 */
package app.remoteconfig;

import runtime.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class InitializerFactory extends LambdaBase implements Function0<Object> {
    public static final InitializerFactory DEFAULT;

    static {
        DEFAULT = new InitializerFactory(0);
    }

    public InitializerFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new RemoteConfigInitializer();
    }
}
