/*
 * Unchecked exception with no message or fields; its type is the signal.
 */
package com.ixvivia.goldenhour.exception;

public final class NetworkConnectionException extends RuntimeException {
}
