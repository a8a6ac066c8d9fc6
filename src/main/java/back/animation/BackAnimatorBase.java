/*
 * Common base for back-gesture animators. It stores the animated view and uses the view's context
 * to resolve one interpolator and three durations through WeekdayLabels. The fallbacks are a
 * PathInterpolators curve with control points (0, 0) and (0, 1) and durations of 300, 150 and 100.
 * backEvent is left null here.
 */
package back.animation;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import backevent.BackEventCompat;

import interpolation.PathInterpolators;

import theme.WeekdayLabels;

public abstract class BackAnimatorBase {
    public BackEventCompat backEvent;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;
    public final View view;

    public BackAnimatorBase(View view) {
        this.view = view;
        Context context = view.getContext();
        this.interpolator = WeekdayLabels.resolveThemeInterpolator(context, 2130969457, (Interpolator) PathInterpolators.create(0.0f, 0.0f, 0.0f, 1.0f));
        this.longDuration = WeekdayLabels.resolveThemeDuration(context, 2130969440, 300);
        this.mediumDuration = WeekdayLabels.resolveThemeDuration(context, 2130969445, 150);
        this.shortDuration = WeekdayLabels.resolveThemeDuration(context, 2130969444, 100);
    }
}
