/*
 * Animation that, on every frame, sets a ProgressBar's primary progress by interpolating linearly
 * from from to to.
 */
package progress

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressAnimation(
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // For example, from 20 and to 80 at time 0.5 gives 50.
        val progress = from + (to - from) * interpolatedTime
        progressBar.progress = progress.toInt()
    }
}
