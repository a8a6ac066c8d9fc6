/*
 * Unchecked exception whose message is required and must be non-null; it holds no other state.
 */
package com.ixvivia.goldenhour.feature.iap.exception;

import runtime.KotlinIntrinsics;

public final class ShowAdException extends RuntimeException {
    public ShowAdException(String message) {
        super(message);
        KotlinIntrinsics.checkNotNullParameter("message", message);
    }
}
