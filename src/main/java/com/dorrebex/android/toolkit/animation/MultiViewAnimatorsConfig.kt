/*
 * Collects per-progress actions for several views in one list, with each entry receiving a
 * progress value of type T. Each SingleViewAnimator gets the shared restorer list and a lambda
 * that reads the current interpolator when it is invoked, so assigning interpolator later is still
 * seen. restoreNotAnimatedProperties runs every collected restorer.
 */
package com.dorrebex.android.toolkit.animation

import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.LinearInterpolator
import com.dorrebex.android.base.interfaces.ParamActionList
import com.dorrebex.android.toolkit.collections.invokeAll

class MultiViewAnimatorsConfig<T> : ParamActionList<T>() {

    /**
     * The same list is handed to every SingleViewAnimator created by animate.
     */
    private val notAnimatedPropertiesRestorers = mutableListOf<() -> Unit>()
    var interpolator: TimeInterpolator = LinearInterpolator()

    fun <V : View> V.animate(
        configuration: SingleViewAnimator<V, T>.() -> Unit
    ) {
        SingleViewAnimator<V, T>(this, notAnimatedPropertiesRestorers, defaultInterpolator = { interpolator })
            .apply { configuration() }
            .also { add(it) }
    }

    fun animateColor(startColor: Int, targetColor: Int, onNewColor: ((Int) -> Unit)) {
        val evaluator = ArgbEvaluator()

        add { p: T ->
            val progress = interpolator.getInterpolation(1f).coerceIn(0f, 1f)
            val newColor = evaluator.evaluate(progress, startColor, targetColor) as Int

            onNewColor(newColor)
        }
    }

    /**
     * Captures the interpolator assigned at call time, so assigning a new interpolator later does
     * not change the returned one.
     */
    fun defaultMultipliedBy(multiplier: Float): TimeInterpolator = interpolator.multipliedBy(multiplier)

    fun restoreNotAnimatedProperties() {
        notAnimatedPropertiesRestorers.invokeAll()
    }
}
