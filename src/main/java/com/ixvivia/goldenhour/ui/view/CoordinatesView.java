/*
 * Shows a coordinate pair built from a string resource and, on long press, copies what getText()
 * returns to the system clipboard. Every constructor installs the long-press listener, so
 * instances made in code and from XML behave the same.
 */
package com.ixvivia.goldenhour.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.x;
import android.util.AttributeSet;
import android.widget.Toast;

import com.ixvivia.goldenhour.R;

public class CoordinatesView extends x {


    public CoordinatesView(Context context) {
        super(context);

        setUpLongClick();
    }


    public CoordinatesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setUpLongClick();
    }


    public CoordinatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setUpLongClick();
    }


    private void setUpLongClick() {
        // Returning true consumes the long press, so no other long-click handling runs after the
        // copy.
        setOnLongClickListener(v -> {
            copyToClipboard(getContext(), getText());
            return true;
        });
    }


    private void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // getSystemService can return null; then nothing is copied and no toast is shown.
        if (clipboard != null) {
            ClipData clipData = ClipData.newPlainText("coordinates", text);
            clipboard.setPrimaryClip(clipData);

            Toast.makeText(context, R.string.coordinates_copied, Toast.LENGTH_SHORT).show();
        }
    }


    public void setCoordinates(String latitude, String longitude) {
        // The format string from R.string.coordinates receives latitude first and longitude
        // second, formatted with the default locale.
        setText(String.format(getResources().getString(R.string.coordinates), latitude, longitude));
    }

}
