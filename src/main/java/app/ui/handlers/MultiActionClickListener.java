/*
 * Runs one of two click actions, chosen by kind and fed by a target plus a payload. Kind 0 copies
 * a CoordinatesView's current text to the clipboard labelled "coordinates" and shows a short
 * toast. Every other kind hands an update manager to awaitCompleteUpdate.
 */
package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.play.core.ktx.AppUpdateResult;
import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.design.widget.CoordinatesView;

import app.ui.main.AppUpdateManager;
import app.ui.main.AwaitCompleteUpdateKt;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public MultiActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i = CoordinatesView.DEFAULT_STYLE;
                CoordinatesView coordinatesView = (CoordinatesView) target;
                // The payload serves as the Context for both the clipboard service and the toast.
                Context context = (Context) payload;
                CharSequence text = coordinatesView.getText();
                ClipData clip = ClipData.newPlainText("coordinates", text);
                context.getSystemService(ClipboardManager.class).setPrimaryClip(clip);
                Toast.makeText(context, R.string.coordinates_copied_message, Toast.LENGTH_SHORT).show();
                break;
            default:
                AppUpdateManager updateManager = (AppUpdateManager) target;
                // This cast still requires the payload to be an AppUpdateResult.Downloaded; any
                // other type throws ClassCastException before awaitCompleteUpdate runs.
                AppUpdateResult.Downloaded result = (AppUpdateResult.Downloaded) payload;
                AwaitCompleteUpdateKt.awaitCompleteUpdate(updateManager);
        }
    }
}
