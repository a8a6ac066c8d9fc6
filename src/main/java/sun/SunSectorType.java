package sun;

/**
 * Lists sun sector kinds, each carrying an eight-hex-digit color string.
 */
public enum SunSectorType {
    GOLDEN_HOUR("#59ffb90f"),
    BLUE_HOUR("#591e90ff");

    public final String color;

    SunSectorType(String color) {
        this.color = color;
    }
}
