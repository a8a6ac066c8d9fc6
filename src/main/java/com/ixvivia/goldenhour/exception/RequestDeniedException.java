/*
 * ApiException subtype, so a catch of ApiException also takes it; the no-argument form has an
 * empty message.
 */
package com.ixvivia.goldenhour.exception;

import androidx.annotation.NonNull;

public final class RequestDeniedException extends ApiException {

    public RequestDeniedException() {
        this("");
    }

    public RequestDeniedException(@NonNull String message) {
        super(message);
    }
}
