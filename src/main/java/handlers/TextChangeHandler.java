package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a text field's new text to the presenter callback it wraps. kind tells the four fields of
 * the edit-place form apart (8 country, 9 latitude, 10 longitude, 11 name); each forwards the same
 * way.
 */
public final class TextChangeHandler implements Function1<String, Unit> {
    public final Function1<String, ?> callback;
    public final int kind;

    public TextChangeHandler(Function1<String, ?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String text) {
        callback.invoke(text);
        return Unit.INSTANCE;
    }
}
