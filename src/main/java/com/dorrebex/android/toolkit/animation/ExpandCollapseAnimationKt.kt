/*
 * Animates a view's layout height between zero and its full measured height to expand or collapse
 * it. Both public extensions pass a start and an end height to one private helper, which writes
 * each animated value into the layout params.
 */
@file:JvmName("ExpandCollapseAnimationKt")

package com.dorrebex.android.toolkit.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

private fun View.animateExpandableLayoutHeight(start: Int, end: Int) {
    ValueAnimator.ofInt(start, end).apply {
        addUpdateListener {
            (layoutParams as ViewGroup.LayoutParams).let { params ->
                params.height = it.animatedValue as Int
                // Assigning the params back goes through setLayoutParams, which requests a new
                // layout so the new height is applied on each frame.
                layoutParams = params
            }
        }
        start()
    }
}

fun View.collapseLayoutHeightWithAnimation() {
    animateExpandableLayoutHeight(start = measuredHeight, end = 0)
}

fun View.expandLayoutHeightWithAnimation() {
    // Measures with the current width fixed and the height unbounded, so measuredHeight becomes
    // the full content height that the expansion ends at.
    measure(
        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    animateExpandableLayoutHeight(start = 0, end = measuredHeight)
}
