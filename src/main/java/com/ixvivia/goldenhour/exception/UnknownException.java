/*
 * ApiException subtype caught along with its base; the no-argument form has an empty message.
 */
package com.ixvivia.goldenhour.exception;

import androidx.annotation.NonNull;

public final class UnknownException extends ApiException {

    public UnknownException() {
        this("");
    }

    public UnknownException(@NonNull String message) {
        super(message);
    }
}
