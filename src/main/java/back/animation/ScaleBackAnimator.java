/*
 * Shrinks a view in step with back-gesture progress and can animate it back. applyScaleProgress
 * scales the view toward its bottom edge by at most two dimension margins and counter-scales its
 * direct children vertically. createScaleAnimator returns an AnimatorSet that brings the scales
 * back to 1 using a TableInterpolator.
 */
package back.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import easing.TableInterpolator;

import motion.MotionMath;

public final class ScaleBackAnimator extends BackAnimatorBase {
    public final float shrinkX;
    public final float shrinkY;

    public ScaleBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.shrinkX = resources.getDimension(2131165371);
        this.shrinkY = resources.getDimension(2131165372);
    }

    public final AnimatorSet createScaleAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, 1.0f));
        // Only the children's scaleY is animated back, because applyScaleProgress changes only
        // that on children.
        if (this.view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)this.view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(index), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new TableInterpolator(1));
        return animatorSet;
    }

    public final void applyScaleProgress(float progress) {
        float scaleX;
        float scaleY;
        float interpolated = ((BackAnimatorBase)this).interpolator.getInterpolation(progress);
        float width = (float)this.view.getWidth();
        float height = (float)this.view.getHeight();
        // A view with no size yet is left untouched, which also avoids dividing by zero.
        if (width > 0.0f && height > 0.0f) {
            int n = 0;
            // The margins become fractions of the size. A margin of 48 on a width of 480 gives
            // 0.1, so at interpolated progress 0.5 scaleX becomes 0.95.
            float maxShrinkX = this.shrinkX / width;
            float maxShrinkY = this.shrinkY / height;
            float shrinkXFraction = MotionMath.lerp(0.0f, maxShrinkX, interpolated);
            float shrinkYFraction = MotionMath.lerp(0.0f, maxShrinkY, interpolated);
            this.view.setScaleX(scaleX = 1.0f - shrinkXFraction);
            // Pivoting on the bottom edge keeps that edge fixed while the view shrinks vertically.
            this.view.setPivotY(height);
            this.view.setScaleY(scaleY = 1.0f - shrinkYFraction);
            if (this.view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)this.view;

                // Counter-scale children vertically so their content keeps its proportions.
                while (n < group.getChildCount()) {
                    View child = group.getChildAt(n);
                    child.setPivotY((float)(-child.getTop()));
                    // With scaleX 0.95 and scaleY 0.9, each child gets about 1.056, so its net
                    // vertical scale is 0.95, the same as the horizontal. A pivot at minus the
                    // child's top is the parent's top edge.
                    child.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
                    n++;
                }
            }
        }
    }
}
