package io.stream;

public abstract class Base64 {
    public static final byte[] BASE64_ALPHABET;

    static {
        // touching the companion loads k_2 before the alphabets are encoded
        k_2 companion = k_2.A;
        // BASE64_ALPHABET holds the standard alphabet, the one ending in + and /.
        BASE64_ALPHABET = A4.b_2.i("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").x;
        A4.b_2.i("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
