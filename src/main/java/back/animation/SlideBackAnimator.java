/*
 * Scales a view horizontally from its gravity edge as a back gesture progresses, while also
 * shrinking it vertically. A swipe from the gravity side grows it by up to endMargin; a swipe from
 * the other side shrinks it by up to startMargin. Direct children are counter-scaled from the
 * opposite edge.
 */
package back.animation;

import compat.ViewCompat;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import motion.MotionMath;

public final class SlideBackAnimator extends BackAnimatorBase {
    public final float endMargin;
    public final float startMargin;
    public final float verticalMargin;

    public SlideBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.startMargin = resources.getDimension(2131165376);
        this.endMargin = resources.getDimension(2131165375);
        this.verticalMargin = resources.getDimension(2131165377);
    }

    public final void applySlideProgress(float progress, boolean leftSwipe, int gravity) {
        float interpolated = ((BackAnimatorBase)this).interpolator.getInterpolation(progress);
        WeakHashMap animatorMap = ViewCompat.animatorMap;
        // 3 == Gravity.LEFT
        boolean gravityLeft = (Gravity.getAbsoluteGravity(gravity, this.view.getLayoutDirection()) & 3) == 3;
        int towardsGravity;
        // towardsGravity is 1 when the swipe side matches the gravity side, for example a left
        // swipe on a left-gravity view.
        if (leftSwipe == gravityLeft) {
            towardsGravity = 1;
        } else {
            towardsGravity = 0;
        }

        int width = this.view.getWidth();
        int height = this.view.getHeight();
        float fwidth = (float) width;
        // A width or height of zero or less leaves the view unchanged and avoids dividing by zero.
        if (!(fwidth <= 0f)) {
            float fheight = (float) height;
            if (!(fheight <= 0f)) {
                float maxShrink = this.startMargin / fwidth;
                float maxGrow = this.endMargin / fwidth;
                float maxVertical = this.verticalMargin / fheight;
                // The pivot sits on the gravity edge, so that edge stays in place while the view
                // scales.
                this.view.setPivotX(gravityLeft ? 0f : fwidth);
                float slide = MotionMath.lerp(0f, towardsGravity == 0 ? -maxShrink : maxGrow, interpolated);
                float scaleX = slide + 1f;
                this.view.setScaleX(scaleX);
                float scaleY = 1f - MotionMath.lerp(0f, maxVertical, interpolated);
                this.view.setScaleY(scaleY);

                if (this.view instanceof ViewGroup) {
                    ViewGroup group = ((ViewGroup) this.view);
                    for (int idx = 0; idx < group.getChildCount(); idx++) {
                        View child = group.getChildAt(idx);
                        // In child coordinates this is the parent's right edge when gravity is
                        // left, and the parent's left edge otherwise. That is the edge opposite
                        // the parent's pivot.
                        float pivotX = gravityLeft ? (float) (width - child.getRight() + child.getWidth()) : (float) (-child.getLeft());
                        child.setPivotX(pivotX);
                        child.setPivotY((float) (-child.getTop()));
                        float childScaleX = towardsGravity != 0 ? 1f - slide : 1f;
                        // Example: a width of 400 and endMargin of 40 give maxGrow 0.1. At full
                        // progress toward gravity, scaleX is 1.1 and childScaleX is 0.9, so a
                        // child's net width is 0.99. Its net height, scaleX times childScaleX, is
                        // also 0.99.
                        float childScaleY = scaleY != 0f ? scaleX / scaleY * childScaleX : 1f;
                        child.setScaleX(childScaleX);
                        child.setScaleY(childScaleY);
                    }
                }
            }
        }
    }
}
