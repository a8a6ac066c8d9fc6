/*
 * Location picker for the sun rise/set widget. It injects itself through the activity component,
 * names SunRiseSetWidget as the broadcast target and reports Sun_Rise_Set_Widget_Configure as its
 * screen name.
 */
package com.ixvivia.goldenhour.ui.widget.sun.riseset;

import com.ixvivia.goldenhour.ui.widget.sun.BaseSunWidgetConfigure;

public class SunRiseSetWidgetConfigure extends BaseSunWidgetConfigure {

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected Class getWidgetClass() {
        return SunRiseSetWidget.class;
    }

    @Override
    protected String getScreenName() {
        return "Sun_Rise_Set_Widget_Configure";
    }
}
