package runtime;

import java.io.Serializable;

/**
 * Lambda with a fixed arity. Its text comes from ReflectFactory.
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
        return ReflectFactory.renderLambdaToString(this);
    }
}
