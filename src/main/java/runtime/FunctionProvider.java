/*
 * Supplies a one-argument function on request through getFunction.
 */
package runtime;

import kotlin.jvm.functions.Function1;

public interface FunctionProvider {
    Function1 getFunction();
}
