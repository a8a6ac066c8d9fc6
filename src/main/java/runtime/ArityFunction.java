/*
 * Function type that reports its arity at run time through getArity.
 */
package runtime;

import kotlin.jvm.internal.FunctionBase;

public interface ArityFunction extends FunctionBase<Object> {
    @Override
    int getArity();
}
