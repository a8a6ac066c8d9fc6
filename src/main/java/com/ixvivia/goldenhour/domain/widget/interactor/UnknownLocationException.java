/*
 * Unchecked exception with no message or fields; only its type tells a catcher anything.
 */
package com.ixvivia.goldenhour.domain.widget.interactor;

public final class UnknownLocationException extends RuntimeException {
}
