/*
 * Maps a Throwable to a localized message from the context's string resources. create checks the
 * app's own exception types first, in a fixed order, and each of those checks looks only at the
 * thrown object itself. Only the network check walks the cause chain, so a wrapped location
 * exception yields the generic text unless an IOException or NetworkConnectionException sits
 * somewhere among its causes.
 */
package error;

import android.content.Context;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.exception.LastKnownLocationUnavailableException;
import com.ixvivia.goldenhour.exception.LocationLimitReachedException;
import com.ixvivia.goldenhour.exception.LocationServiceUnavailableException;
import com.ixvivia.goldenhour.exception.MustHaveOneLocationException;
import com.ixvivia.goldenhour.exception.NetworkConnectionException;
import com.ixvivia.goldenhour.exception.ZeroResultsException;

import java.io.IOException;

/**
 * Turns an exception into the message a screen shows (the app's exceptions each have their own
 * text; a network failure anywhere in the cause chain the no-connection text; anything else the
 * generic error text).
 */
public final class ErrorFactory {
    public final Context context;

    public ErrorFactory(Context context) {
        this.context = context;
    }

    public final String create(Throwable error) {
        if (error instanceof LocationLimitReachedException) {
            return context.getString(R.string.error_location_limit);
        }
        if (error instanceof MustHaveOneLocationException) {
            return context.getString(R.string.error_last_location);
        }
        if (error instanceof LocationServiceUnavailableException || error instanceof LastKnownLocationUnavailableException) {
            return context.getString(R.string.error_location_unavailable);
        }
        if (error instanceof ZeroResultsException) {
            return context.getString(R.string.error_no_results);
        }
        // This runs after the type checks, so an app exception that wraps an IOException still
        // gets its own text rather than the no-connection one.
        if (isNetworkError(error)) {
            return context.getString(R.string.error_no_connection);
        }
        return context.getString(R.string.error_generic);
    }

    private static boolean isNetworkError(Throwable error) {
        // The loop starts at the error itself and follows getCause until it returns null. For
        // example, a RuntimeException wrapping a SocketTimeoutException, which is an IOException
        // subclass, matches on the second step.
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof IOException || cause instanceof NetworkConnectionException) {
                return true;
            }
        }
        return false;
    }
}
