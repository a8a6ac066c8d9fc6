package runtime;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;

/**
 * Lambda with a fixed arity. Its text comes from Kotlin's Reflection.
 */
public abstract class LambdaBase implements ArityFunction, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
