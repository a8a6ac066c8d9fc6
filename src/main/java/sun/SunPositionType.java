/*
 * Lists sun position kinds, each carrying an eight-hex-digit color string.
 */
package sun;

public enum SunPositionType {
    SUN_RISE("#ffff4444"),
    SUN_SET("#ff0099cc"),
    NOW("#ffff8800");

    public final String color;

    SunPositionType(String color) {
        this.color = color;
    }
}
