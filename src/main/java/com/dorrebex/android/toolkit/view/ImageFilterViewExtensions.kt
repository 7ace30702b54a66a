/*
 * Animates the crossfade to its other end: from 1 it runs to 0, and from any other value it runs
 * from 0 to 1. Setup can adjust the animator before it starts.
 */
package com.dorrebex.android.toolkit.view

import android.animation.ValueAnimator
import androidx.constraintlayout.utils.widget.ImageFilterView

inline fun ImageFilterView.animateCrossfade(setup: ((ValueAnimator) -> Unit) = {}) =
    ValueAnimator().also { animator ->
        if(crossfade == 1f)
            animator.setFloatValues(1f,0f)
        else
            animator.setFloatValues(0f,1f)

        setup(animator)
        animator.addUpdateListener { crossfade = it.animatedValue as Float }
    }.start()
