/*
 * Animates a ProgressBar's progress from one value to another over the animation's run.
 */
package progressbar

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val from: Int,
    private val to: Int
): Animation() {
    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation?
    ) {
        super.applyTransformation(interpolatedTime, t)

        // Linear in the interpolated time, so going from 20 to 80 at time 0.5 gives 50, and toInt
        // truncates any fraction.
        val value = from + (to - from) * interpolatedTime
        progressBar.progress = value.toInt()
    }
}
