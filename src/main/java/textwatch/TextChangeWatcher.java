/*
 * Only afterTextChanged acts: after each edit, it passes the field's whole current text to handler
 * as a String. The other two callbacks do nothing.
 */
package textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/** A TextWatcher that hands the field's text to its handler after each change. */
public final class TextChangeWatcher implements TextWatcher {
    public final Function1<String, ?> handler;

    public TextChangeWatcher(Function1<String, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into "null" instead of throwing.
        handler.invoke(String.valueOf(s));
    }
}
