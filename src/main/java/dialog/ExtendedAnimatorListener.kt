package dialog

import android.animation.Animator

/**
 * Extended animation listener with default empty implementations.
 */
interface ExtendedAnimatorListener : Animator.AnimatorListener {
    /**
     * onAnimationRepeat has no default here, so implementers must still provide it.
     */
    override fun onAnimationStart(animation: Animator) {/* Void */
    }

    override fun onAnimationEnd(animation: Animator) {/* Void */
    }

    override fun onAnimationCancel(animation: Animator) {/* Void */
    }
}
