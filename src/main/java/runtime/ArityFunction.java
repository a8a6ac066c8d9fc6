package runtime;

import core.AnyFunction;

/**
 * ArityChecks.hasArity uses getArity before checking any marker interface.
 */
public interface ArityFunction extends AnyFunction {
    int getArity();
}
