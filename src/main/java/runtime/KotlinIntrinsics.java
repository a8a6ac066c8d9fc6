/*
 * Forwards equality and null checks to kotlin.jvm.internal.Intrinsics under several names.
 * checkNotNullParameter, checkParameter, checkParameterNotNull and requireParameter all act alike,
 * as do the five expression checks and the two uninitialized-property throws.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The decompiled code's names for kotlin.jvm.internal.Intrinsics. Callers pass (name, value), the
 * reverse of Intrinsics, so each method swaps them and hands on.
 */
public final class KotlinIntrinsics {
    /**
     * Holds only static methods, so it has no instances.
     */
    private KotlinIntrinsics() {
    }

    /**
     * Null-safe: two nulls are equal, and otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * A null value throws NullPointerException.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * A null value throws NullPointerException whose message names the parameter, for example "it"
     * as RendererCallback passes it.
     */
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * A null value throws NullPointerException whose message names the expression text.
     */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the lateinit property that was
     * read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
