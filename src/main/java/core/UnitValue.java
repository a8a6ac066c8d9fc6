package core;

import kotlin.Unit;

/**
 * The name under which ActionLambda's bodies return kotlin.Unit (the value itself, not a copy).
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
