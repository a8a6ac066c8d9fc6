package interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * While a rewarded ad shows: a failure hands its message to the screen's failure callback, the
 * closed ad calls its dismiss callback.
 */
public final class ContentCallback extends FullScreenContentCallback {
    public final Function1 resultCallback;
    public final Function0 dismissCallback;

    public ContentCallback(Function1 resultCallback, Function0 dismissCallback) {
        this.resultCallback = resultCallback;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        resultCallback.invoke(error.getMessage());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        dismissCallback.invoke();
    }
}
