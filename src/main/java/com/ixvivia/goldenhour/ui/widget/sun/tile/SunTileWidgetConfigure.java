/*
 * Configuration screen for the tile sun widget, supplying the base class with its screen name,
 * dependency injection and the widget class it configures.
 */
package com.ixvivia.goldenhour.ui.widget.sun.tile;

import com.ixvivia.goldenhour.ui.widget.sun.BaseSunWidgetConfigure;

public class SunTileWidgetConfigure extends BaseSunWidgetConfigure {

    @Override
    protected String getScreenName() {
        return "Sun_Tile_Widget_Configure";
    }

    /**
     * Kept per subclass so the call passes this tile class, not the base type, to inject.
     */
    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected Class getWidgetClass() {
        return SunTileWidget.class;
    }
}
