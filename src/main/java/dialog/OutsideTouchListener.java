/*
 * Sends touches that fall outside a dialog's content area to the dialog as an altered event. The
 * constructor captures the window frame's left and top offset and the scaled window touch slop.
 * onTouch builds the content rectangle from that offset and the content view's bounds, lets
 * touches inside it pass through, and otherwise hands a modified copy of the event to
 * Dialog.onTouchEvent.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect windowFrame) {
        this.dialog = dialog;
        left = windowFrame.left;
        top = windowFrame.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        final View decorView = v.findViewById(android.R.id.content);
        // Example: frame left 40 and content left 16 with width 300 give a horizontal range from
        // 56 to 356; the vertical range is built the same way from top and height.
        final float dLeft = left + decorView.getLeft();
        final float dRight = dLeft + decorView.getWidth();
        final float dTop = top + decorView.getTop();
        final float dBottom = dTop + decorView.getHeight();

        final RectF frame = new RectF(dLeft, dTop, dRight, dBottom);

        // Returning false leaves the touch to the view's normal handling.
        if (frame.contains(event.getX(), event.getY())) {
            return false;
        }

        // first "cancel" the event
        final MotionEvent cancel = MotionEvent.obtain(event);
        // Only ACTION_UP becomes ACTION_OUTSIDE; any other action keeps its original value in the
        // copy.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancel.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // below API 28, manipulate the event a bit so that it
            // has coordinates which are definitely outside the window:
            cancel.setAction(MotionEvent.ACTION_DOWN);
            // Example: with touchSlop 8 the location becomes (-9, -9), one pixel beyond the slop
            // from the origin. On these versions the DOWN action set just above replaces any
            // OUTSIDE action chosen earlier.
            cancel.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();

        // The listener returns whatever the dialog returns for the altered copy, not for the
        // original event.
        return dialog.onTouchEvent(cancel);
    }
}
