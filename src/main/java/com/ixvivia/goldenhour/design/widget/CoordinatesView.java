/*
 * Text view that shows a latitude and longitude pair through the coordinates_format string
 * resource; a click goes to a MultiActionClickListener built with this view, 0 and the context.
 */
package com.ixvivia.goldenhour.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.handlers.MultiActionClickListener;

import com.ixvivia.goldenhour.R;
import java.util.Arrays;

import androidx.appcompat.widget.AppCompatTextView;

public final class CoordinatesView extends AppCompatTextView {

    public static final int DEFAULT_STYLE = 0;

    public CoordinatesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);

        setOnClickListener(new MultiActionClickListener(this, 0, context));
    }

    public final void setCoordinates(String latitude, String longitude) {
        String message = getResources().getString(R.string.coordinates_format);
        // Copying to length 2 leaves the two-element array unchanged, and format fills the
        // resource's placeholders in order, latitude first.
        setText(String.format(message, Arrays.copyOf(new Object[]{latitude, longitude}, 2)));
    }
}
