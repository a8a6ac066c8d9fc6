package app.text;

/**
 * Text helpers for the date keys the moon phases are filed under.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * The last two characters of a zero-prefixed number: "03" stays "03" and "012" gives "12".
     */
    public static String padTwoDigits(String text) {
        return text.substring(text.length() - 2);
    }
}
