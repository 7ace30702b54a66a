/*
 * Provides a base for upgrade views that fade in and out when their visibility changes and that
 * render UpgradeViewState through the contract. Showing fades alpha from 0 to 1 and applies the
 * visibility and onViewVisible as the fade starts. Hiding fades from 1 to 0 and applies them only
 * once the fade ends. At most one fade is tracked, and each new one cancels the last.
 */
package com.zennotor.vcc.android.activities.upgrade.contract

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.upgrade.UpgradeViewStateContract
import app.upgrade.UpgradeViewState
import timber.log.Timber

abstract class BaseUpgradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UpgradeViewStateContract {

    /**
     * This holds the fade now tracked, and it is cleared when that fade ends.
     */
    private var currentAnimation: AnimatorSet? = null

    abstract fun onViewVisible()

    abstract fun onViewHidden()

    abstract override fun render(state: UpgradeViewState)

    override fun setVisibility(visibility: Int) {
        Timber.d("setVisibility, visibility: $visibility")

        when (visibility) {
            View.VISIBLE -> show {
                // super is used because this block runs later, and calling this.setVisibility
                // would start another fade.
                super.setVisibility(visibility)
                onViewVisible()
            }
            else -> hide {
                super.setVisibility(visibility)
                onViewHidden()
            }
        }
    }

    private fun show(onStart: () -> Unit) {
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
            .setDuration(ANIM_DURATION)
        playAnimation(animator, onStart = onStart)
    }

    private fun hide(onEnd: () -> Unit) {
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
            .setDuration(ANIM_DURATION)
        playAnimation(animator, onEnd = onEnd)
    }

    private fun playAnimation(
        animator: ObjectAnimator,
        onStart: () -> Unit = {},
        onEnd: () -> Unit = {}
    ) {
        // A new fade replaces any one still running.
        currentAnimation?.cancel()
        val animationSet = AnimatorSet().apply {
            play(animator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onEnd()
                    // Android also calls onAnimationEnd after a cancel, so a replaced hide still
                    // applies its visibility and onViewHidden.
                    currentAnimation = null
                }

                override fun onAnimationStart(animation: Animator?) {
                    onStart()
                }
            })
        }
        animationSet.start()
        currentAnimation = animationSet
    }

}

/**
 * This is the fade length in milliseconds, used by both show and hide.
 */
private const val ANIM_DURATION: Long = 400
