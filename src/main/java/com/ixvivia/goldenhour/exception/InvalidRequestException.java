/*
 * ApiException subtype, so a catch of ApiException also takes it; the no-argument form has an
 * empty message.
 */
package com.ixvivia.goldenhour.exception;

import androidx.annotation.NonNull;

public final class InvalidRequestException extends ApiException {

    public InvalidRequestException() {
        this("");
    }

    public InvalidRequestException(@NonNull String message) {
        super(message);
    }
}
