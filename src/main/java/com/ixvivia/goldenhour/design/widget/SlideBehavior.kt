/*
 * Slides a FloatingActionButton down out of sight once the AppBarLayout in the same
 * CoordinatorLayout moves above its top edge, and back when it returns. CoordinatorLayout calls
 * layoutDependsOn to pick the dependency, then onDependentViewChanged each time it moves.
 */
package com.ixvivia.goldenhour.design.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior when a
 * layout XML names it.
 */
class SlideBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<FloatingActionButton>() {

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: FloatingActionButton,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: FloatingActionButton,
        dependency: View
    ): Boolean {
        if (dependency is AppBarLayout) {
            // A negative y means the app bar has scrolled partly off the top.
            if (dependency.y < 0) {
                // The offset is the bottom margin plus the height, e.g. 16 + 56 = 72 px, which
                // clears the parent's bottom edge.
                child.animate()
                    .translationY((child.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin + child.height.toFloat())
                    .setInterpolator(AnticipateOvershootInterpolator())
                    .start()
            } else {
                child.animate()
                    .translationY(0f)
                    .setInterpolator(AnticipateOvershootInterpolator())
                    .start()
            }
        }
        // Returning true reports that the child's position changed.
        return true
    }
}
