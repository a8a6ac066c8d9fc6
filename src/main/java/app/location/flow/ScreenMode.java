/*
 * Declares two screen modes, EDIT and VIEW, with no other data.
 */
package app.location.flow;

public enum ScreenMode {
   EDIT,
   VIEW;
}
