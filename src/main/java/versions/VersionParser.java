package versions;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a dotted version name ("6.5.1") into its numbers ([6, 5, 1]); null when a part is not a
 * number.
 */
public final class VersionParser {
    private VersionParser() {
    }

    public static List<Integer> parse(String version) {
        List<Integer> parts = new ArrayList<>();
        for (String part : version.split("\\.")) {
            try {
                parts.add(Integer.valueOf(part.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return parts;
    }
}
