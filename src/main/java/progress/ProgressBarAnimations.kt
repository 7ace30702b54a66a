/*
 * Extensions that build, time and start a progress animation on the bar itself; the first drives
 * primary progress, the second secondary progress with an optional interpolator.
 */
package progress

import android.view.animation.Interpolator
import android.widget.ProgressBar

fun ProgressBar.animateProgress(
    from: Float,
    to: Float,
    duration: Long
) {
    ProgressAnimation(
        this,
        from,
        to
    ).apply {
        this.duration = duration
        startAnimation(this)
    }
}

fun ProgressBar.animateProgressWithInterpolator(
    from: Float,
    to: Float,
    duration: Long,
    interpolator: Interpolator?
) {
    SecondaryProgressAnimation(
        this,
        from,
        to
    ).apply {
        this.duration = duration
        // A null interpolator keeps the Animation default.
        interpolator?.let { this.interpolator = it }
        startAnimation(this)
    }
}
