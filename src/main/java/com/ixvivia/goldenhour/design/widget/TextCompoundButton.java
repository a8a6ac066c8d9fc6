/*
 * Compound button that shows its checked state through its text. When checked, the text is bold in
 * the theme's primary color; when unchecked, it is normal weight in the secondary text color. The
 * style is reapplied on every setChecked.
 */
package com.ixvivia.goldenhour.design.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.handlers.ActionClickListener;

import com.google.android.material.color.MaterialColors;
import com.ixvivia.goldenhour.R;

public final class TextCompoundButton extends CompoundButton {

    public static final int DEFAULT_STYLE = 0;

    public TextCompoundButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);

        setOnClickListener(new ActionClickListener(this, 0));
    }

    /**
     * Checked text is bold and unchecked text normal; each state gets its color from MaterialColors.getColor with a
     * different attribute.
     */
    public final void updateTextStyle() {
        if (isChecked()) {
            Context context = getContext();
            // The current text color is the fallback if the theme lacks the attribute.
            setTextColor(MaterialColors.getColor(context, R.attr.colorPrimary, getCurrentTextColor()));
            setTypeface(getTypeface(), Typeface.BOLD);
        } else {
            Context context = getContext();
            setTextColor(
                    MaterialColors.getColor(context, android.R.attr.textColorSecondary, getCurrentTextColor())
            );
            setTypeface(getTypeface(), Typeface.NORMAL);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // CompoundButton's constructor also calls setChecked, so this can run before this class's
        // constructor body; updateTextStyle reads no field of this class, so the early call works.
        super.setChecked(checked);
        updateTextStyle();
    }
}
