/*
 * Drives a fade-and-grow entrance: start rebuilds two animated floats at 0, then runs scale to 1
 * over 500 ms and alpha to 1 over 750 ms in parallel, while noAnimation snaps both straight to 1;
 * callers read getScale and getAlpha as values change.
 */
package com.calnono.one.ui.compose.chartbar.animatable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScaleAlphaAnimatable {

    private var alphaValue = 0f
    private var scaleValue = 0f

    private var alphaAnimatable = Animatable(alphaValue)
    private var scaleAnimatable = Animatable(scaleValue)

    /**
     * Fresh Animatables let each start replay from 0 even after an earlier run left them at 1.
     */
    private fun resetAnimatables() {
        alphaAnimatable = Animatable(alphaValue)
        scaleAnimatable = Animatable(scaleValue)
    }

    fun getScale(): Float {
        return scaleAnimatable.value
    }

    fun getAlpha(): Float {
        return alphaAnimatable.value
    }

    fun noAnimation(coroutineScope: CoroutineScope, onAnimationEnd:() -> Unit) {
        coroutineScope.launch {
            launch {
                scaleAnimatable.snapTo(1f)
            }
            launch {
                alphaAnimatable.snapTo(1f)
                onAnimationEnd.invoke()
            }
        }
    }
    fun start(coroutineScope: CoroutineScope, onAnimationEnd:() -> Unit) {
        resetAnimatables()
        coroutineScope.launch {
            launch {
                scaleAnimatable.animateTo(1f, tween(durationMillis = 500))
                scaleValue = 0f
            }

            launch {
                alphaAnimatable.animateTo(1f, tween(durationMillis = 750))
                alphaValue = 0f
                // Called from the alpha coroutine because its 750 ms tween outlasts the 500 ms
                // scale tween.
                onAnimationEnd.invoke()
            }
        }
    }

}
