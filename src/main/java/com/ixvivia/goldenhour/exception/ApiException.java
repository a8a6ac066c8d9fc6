/*
 * Unchecked exception carrying a message; the no-argument constructor passes an empty one.
 */
package com.ixvivia.goldenhour.exception;

import androidx.annotation.NonNull;

public class ApiException extends RuntimeException {

    public ApiException() {
        this("");
    }

    public ApiException(@NonNull String message) {
        super(message);
    }
}
