/*
 * A compound button that shows its checked state through its text: checked uses the selected color
 * in bold, unchecked uses the normal color at regular weight. The style is refreshed both from the
 * setChecked override and from a click listener that every constructor installs.
 */
package com.ixvivia.goldenhour.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.ixvivia.goldenhour.R;

public class TextCompoundButton extends CompoundButton {

    public TextCompoundButton(Context context) {
        super(context);

        init();
    }


    public TextCompoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }


    public TextCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    public TextCompoundButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }


    /**
     * A later setOnClickListener call replaces this listener; styling still follows, because
     * CompoundButton's toggle goes through setChecked.
     */
    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTextStyle();
            }
        });
    }


    private void updateTextStyle() {
        if (isChecked()) {
            setTextColor(getResources().getColor(R.color.week_day_selected));
            // Passing getTypeface() keeps the current font family and changes only the style.
            setTypeface(getTypeface(), Typeface.BOLD);

        } else  {
            setTextColor(getResources().getColor(R.color.week_day_normal));
            setTypeface(getTypeface(), Typeface.NORMAL);
        }
    }


    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        updateTextStyle();
    }

}
