/*
 * Animation listener that routes its start, repeat and end callbacks through a
 * LifecycleAwareExecutor instead of running them directly. Callers assign the three lambdas, and
 * any left unset stay no-ops.
 */
package com.dorrebex.android.toolkit.animation

import android.view.animation.Animation
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareExecutor

class SafeAnimationListenerAdapter internal constructor(private val executor: LifecycleAwareExecutor) :
    Animation.AnimationListener {

    var onStart : (Animation) -> Unit = {}
    var onRepeat : (Animation) -> Unit = {}
    var onEnd : (Animation) -> Unit = {}

    /**
     * onEnd is read inside the submitted block, so the lambda assigned at the time the executor
     * runs that block is the one invoked.
     */
    override fun onAnimationEnd(animation: Animation) = executor.execute { onEnd(animation) }
    override fun onAnimationRepeat(animation: Animation) = executor.execute { onRepeat(animation) }
    override fun onAnimationStart(animation: Animation) = executor.execute { onStart(animation) }
}
