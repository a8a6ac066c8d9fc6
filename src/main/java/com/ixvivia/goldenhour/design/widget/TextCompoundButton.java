package com.ixvivia.goldenhour.design.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.handlers.ActionClickListener;

import l3.b_2;

public final class TextCompoundButton extends CompoundButton {

    public static final int DEFAULT_STYLE = 0;

    public TextCompoundButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);

        setOnClickListener(new ActionClickListener(this, 0));
    }

    /**
     * Checked text is bold and unchecked text normal; each state gets its color from b_2.H with a
     * different attribute.
     */
    public final void updateTextStyle() {
        if (isChecked()) {
            Context context = getContext();
            setTextColor(b_2.H(context, 2130968842));
            setTypeface(getTypeface(), Typeface.BOLD);
        } else {
            Context context = getContext();
            setTextColor(
                    b_2.H(context, android.R.attr.textColorSecondary)
            );
            setTypeface(getTypeface(), Typeface.NORMAL);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Restyle after every state change so the text always reflects the checked state.
        super.setChecked(checked);
        updateTextStyle();
    }
}
