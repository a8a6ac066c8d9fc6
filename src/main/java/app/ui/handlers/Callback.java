/*
 * Declares a single event hook taking an integer index and untyped data.
 */
package app.ui.handlers;

public interface Callback {
    void onEvent(int index, Object data);
}
