/*
 * View helpers that slide a view in from the screen's right edge, slide it out past its parent's
 * left edge and then hide it, or start an XML animation.
 */
package com.dorrebex.android.toolkit.animation

import android.view.View
import android.view.animation.AnimationUtils

import com.dorrebex.android.toolkit.mediumAnimTime
import com.dorrebex.android.toolkit.view.globalVisibleLeft
import com.dorrebex.android.toolkit.view.makeInvisible
import com.dorrebex.android.toolkit.view.show

fun View.animateFromRightBorder(duration: Long = resources.mediumAnimTime) {
    show()
    // Places the view's left edge at the display's right edge. Example: a 1080px screen with
    // globalVisibleLeft 200 gives a translation of 880.
    translationX = resources.displayMetrics.widthPixels.toFloat() - globalVisibleLeft
    animate()
        .translationX(0f)
        .setDuration(duration)
        .start()
}

fun View.animateOutOfLeftBorder(duration: Long = resources.mediumAnimTime) {
    // Translating by minus the right edge moves the view fully past x=0.
    val width = right - left
    animate()
        .translationX(-(left + width).toFloat())
        .setDuration(duration)
        .withEndAction {
            // The view is hidden only after the slide-out finishes.
            makeInvisible()
        }
        .start()
}

fun View.startAnimation(animationRes: Int) =
    startAnimation(AnimationUtils.loadAnimation(
        context,
        animationRes
    ))
