package app.ui.lifecycle

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat
import androidx.core.view.WindowInsetsAnimationCompat.Callback
import androidx.core.view.WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type

/**
 * Stop mode keeps this insets animation from being dispatched to the view's children.
 */
internal class BottomInsetsAnimation(private val view: View) : Callback(DISPATCH_MODE_STOP) {

    private var startBottom = 0f

    private var endBottom = 0f

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // Captured in onPrepare, before the layout change, so this is the bottom edge before the
        // insets move.
        startBottom = view.bottom.toFloat()
    }

    override fun onStart(animation: WindowInsetsAnimationCompat, bounds: BoundsCompat): BoundsCompat {
        // Captured in onStart, after layout, so this is the bottom edge the view will settle at.
        endBottom = view.bottom.toFloat()
        return bounds
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Only an animation matching the Type.ime() mask drives the translation; otherwise insets
        // pass through untouched.
        val imeAnimation = runningAnimations.firstOrNull {
            it.typeMask and Type.ime() != 0
        } ?: return insets

        // Offsets the view by the layout change scaled by (1 - interpolatedFraction). With start 1000 and end 700
        // the offset is 300 when the fraction is 0 and 0 when it is 1.
        view.translationY = (startBottom - endBottom) * (1 - imeAnimation.interpolatedFraction)

        return insets
    }
}
