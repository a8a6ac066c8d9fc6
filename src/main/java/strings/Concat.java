package strings;

/** The string building that the compiled toString methods share. */
public final class Concat {
    private Concat() {
    }

    /** Appends the last value and the suffix, and returns the whole string. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
