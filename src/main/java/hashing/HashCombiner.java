package hashing;

/**
 * The step of a function reference's hashCode that folds in one of its strings.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** Adds the string's hash to h and multiplies by m: (h + s.hashCode()) * m. */
    public static int combine(int h, int m, String s) {
        return (h + s.hashCode()) * m;
    }
}
