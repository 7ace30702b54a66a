/*
 * Forwards each Animator.AnimatorListener callback to a reassignable lambda. The lambda always
 * runs inside executor.execute, so the LifecycleAwareExecutor decides when, or whether, it runs.
 */
package com.dorrebex.android.toolkit.animation

import android.animation.Animator
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareExecutor

class SafeAnimatorListener(private val executor: LifecycleAwareExecutor) : Animator.AnimatorListener {

    /**
     * Handlers default to no-ops and are read only when the task runs, so reassigning one also
     * reaches callbacks still pending.
     */
    var onRepeat: (Animator) -> Unit = {}
    var onEnd: (Animator) -> Unit = {}
    var onCancel: (Animator) -> Unit = {}
    var onStart: (Animator) -> Unit = {}

    override fun onAnimationRepeat(animation: Animator) = executor.execute { onRepeat(animation) }
    override fun onAnimationEnd(animation: Animator) = executor.execute { onEnd(animation) }
    override fun onAnimationCancel(animation: Animator) = executor.execute { onCancel(animation) }
    override fun onAnimationStart(animation: Animator) = executor.execute { onStart(animation) }

}
