/*
 * Animation that, on every frame, sets a ProgressBar's secondary progress by interpolating
 * linearly between from and to.
 */
package progress

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class SecondaryProgressAnimation(
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        val progress = from + (to - from) * interpolatedTime
        // toInt truncates toward zero, so 49.9 shows as 49.
        progressBar.secondaryProgress = progress.toInt()
    }
}
