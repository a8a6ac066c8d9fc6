/*
 * ApiException subtype caught along with its base; the no-argument form has an empty message.
 */
package com.ixvivia.goldenhour.exception;

import androidx.annotation.NonNull;

public final class ZeroResultsException extends ApiException {

    public ZeroResultsException() {
        this("");
    }

    public ZeroResultsException(@NonNull String message) {
        super(message);
    }
}
