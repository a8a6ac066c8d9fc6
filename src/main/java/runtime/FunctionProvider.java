package runtime;

import functions.Func1;

/**
 * Implementations expose a single-argument function through getFunction.
 */
public interface FunctionProvider {
    Func1 getFunction();
}
