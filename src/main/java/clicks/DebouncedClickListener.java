package clicks;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs its action on a click unless the last accepted click was less than intervalMillis ago
 * (MapsUtils.setDebouncedOnClick).
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function0 action;
    private long lastClick;
    private boolean clicked;

    public DebouncedClickListener(long intervalMillis, Function0 action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClick < intervalMillis) {
            return;
        }
        clicked = true;
        lastClick = now;
        action.invoke();
    }
}
