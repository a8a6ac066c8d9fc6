/*
 * ApiException subtype, so a catch of ApiException also takes it; the no-argument form has an
 * empty message.
 */
package com.ixvivia.goldenhour.exception;

import androidx.annotation.NonNull;

public final class OverQueryLimitException extends ApiException {

    public OverQueryLimitException() {
        this("");
    }

    public OverQueryLimitException(@NonNull String message) {
        super(message);
    }
}
