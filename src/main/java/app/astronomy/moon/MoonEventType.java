/*
 * Marks whether a MoonTime records the Moon rising or setting.
 */
package app.astronomy.moon;

public enum MoonEventType {
    RISE,
    SET,
}
