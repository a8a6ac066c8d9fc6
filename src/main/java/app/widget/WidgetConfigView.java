/*
 * Marker view type, which the presenter casts to WidgetConfigActivity.
 */
package app.widget;

import mvp.MvpView;

public interface WidgetConfigView extends MvpView {}
