// Stand-in for the Play Licensing client library (LVL, not served here): the decoder's exception.
// No decoder is part of the stand-in, so nothing throws it.
package com.google.android.vending.licensing.util;

public class Base64DecoderException extends Exception {
    public Base64DecoderException() {
        super();
    }

    public Base64DecoderException(String message) {
        super(message);
    }
}
