/*
 * View animations: a 333 ms fade to a target alpha, returned so callers can chain it, and a 500 ms
 * eased rotation between zero and maxDegrees.
 */
package app.common.view

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator

fun View.animateAlpha(value: Float, startDelay: Long? = null) =
    animate()
        .alpha(value)
        .apply {
            startDelay?.let {
                this.startDelay = it
            }
        }
        .setDuration(333)

fun View.rotateView(forward: Boolean, maxDegrees: Float) {
    val interpolator = AccelerateDecelerateInterpolator()
    val animator =
        if (forward) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }

    // Rotation is set, not added: with maxDegrees 180, a value of 0.5 gives 90 degrees.
    animator.addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        rotation = maxDegrees * value
    }

    animator.duration = 500
    animator.interpolator = interpolator
    animator.start()
}
