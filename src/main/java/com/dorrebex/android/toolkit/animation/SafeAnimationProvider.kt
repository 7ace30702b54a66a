/*
 * Mixin that gives implementers extension functions for attaching listeners to
 * ViewPropertyAnimator and Animation, with callbacks going through the implementer's
 * lifecycleAwareExecutor. Each call creates a new listener, lets the caller's lambda fill in its
 * callbacks, and then installs it. Installing it replaces any listener set earlier.
 */
package com.dorrebex.android.toolkit.animation

import android.animation.Animator
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareExecutorProvider

interface SafeAnimationProvider : LifecycleAwareExecutorProvider {

    /**
     * Goes through the setListener extension below and sets only onEnd.
     */
    fun ViewPropertyAnimator.onAnimationEnd(
        onAnimationEnd : (Animator) -> Unit
    ): ViewPropertyAnimator = setListener { it.onEnd = onAnimationEnd }

    fun Animation.setAnimationListener(
        onAnimationListener : (SafeAnimationListenerAdapter) -> Unit
    ) {
        SafeAnimationListenerAdapter(lifecycleAwareExecutor)
            .apply { onAnimationListener(this) }
            .let { setAnimationListener(it) }
    }

    fun ViewPropertyAnimator.setListener(
        configuration: (SafeAnimatorListener) -> Unit
    ): ViewPropertyAnimator {
        val safeListener = SafeAnimatorListener(lifecycleAwareExecutor)
        configuration(safeListener)
        // Calls ViewPropertyAnimator's member setListener with the configured listener, for the
        // same member-precedence reason.
        setListener(safeListener)
        return this
    }
}
