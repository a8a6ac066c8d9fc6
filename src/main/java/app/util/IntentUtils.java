package app.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents the app hands to other apps.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** A mail to address with the subject and body filled in; only mail apps answer "mailto:". */
    public static Intent createEmailIntent(String subject, String body, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }
}
