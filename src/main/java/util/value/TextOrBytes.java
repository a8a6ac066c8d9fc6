/*
 * Tagged holder: value 0 marks the text form and 1 the byte-array form. The byte constructor
 * throws NullPointerException on null and leaves text null. The two-argument constructor accepts
 * any tag.
 */
package util.value;

import java.util.Objects;

public final class TextOrBytes {
    public final String text;
    public final int value;

    public TextOrBytes(String text) {
        this.value = 0;
        this.text = text;
    }

    public TextOrBytes(byte[] bytes) {
        this.value = 1;
        this.text = null;
        Objects.requireNonNull(bytes);
    }

    public TextOrBytes(String text, int value) {
        this.value = value;
        this.text = text;
    }
}
