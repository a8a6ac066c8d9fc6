package arrays;

/**
 * Helpers on arrays for permission results.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * True when every result is PERMISSION_GRANTED (0); an empty result (a cancelled request) is
     * not a grant.
     */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }
}
