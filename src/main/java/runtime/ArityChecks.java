/*
 * Checks that an object is a function of a given arity by mapping function interfaces to arity
 * counts, and throws a ClassCastException on a mismatch.
 */
package runtime;

import core.AnyFunction;

import functions.Func0;
import functions.Func1;
import functions.Func2;
import functions.Func3;
import functions.Func6;

import lambdas.Func4;

import strings.Concat;

public abstract class ArityChecks {
    public static void requireArity(int arity, Object function) {
        // A null function passes. On a mismatch the message names the object's class and the
        // Function interface for the requested arity.
        if (function != null && !hasArity(arity, function)) {
            String functionName = Concat.withInt("kotlin.jvm.functions.Function", arity);
            String expectedInterface = Concat.join(function.getClass().getName(), " cannot be cast to ", functionName);
            ClassCastException e = new ClassCastException(expectedInterface);
            Checks.sanitizeStackTrace(e, ArityChecks.class.getName());
            throw e;
        }
    }

    public static boolean hasArity(int arity, Object function) {
        int functionArity;
        if (function instanceof AnyFunction) {
            // ArityFunction is checked first, so its reported arity wins over any marker interface
            // it also implements. Kinds not listed get -1, and objects that are not AnyFunction
            // never match.
            if (function instanceof ArityFunction) {
                functionArity = ((ArityFunction) function).getArity();
            } else if (function instanceof Func0) {
                functionArity = 0;
            } else if (function instanceof Func1) {
                functionArity = 1;
            } else if (function instanceof Func2) {
                functionArity = 2;
            } else if (function instanceof Func3) {
                functionArity = 3;
            } else if (function instanceof Func4) {
                functionArity = 4;
            } else if (function instanceof Func6) {
                functionArity = 6;
            } else {
                functionArity = -1;
            }
            return functionArity == arity;
        } else {
            return false;
        }
    }
}
