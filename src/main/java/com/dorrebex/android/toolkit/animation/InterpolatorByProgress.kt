/*
 * Interpolator that scales its input fraction by how far a tracked progress value has come,
 * compared with a target delta; the progress is read again on every call.
 */
package com.dorrebex.android.toolkit.animation

import android.view.animation.Interpolator
import kotlin.math.abs

class InterpolatorByProgress constructor(
    private val currentProgress: (() -> Float),
    private val targetTranslationDelta: Float
) : Interpolator {

    /**
     * Turns absolute start, target and current values into progress measured from start, with
     * target minus start as the delta.
     */
    constructor(start: Float, target: Float, current: (() -> Float)) : this(
        currentProgress(target = target, start = start, current = current),
        target - start
    )

    /**
     * Example: delta 200 and progress -50 give a factor of 0.25, so input 0.8 returns 0.2; abs
     * makes the sign of either value irrelevant.
     */
    override fun getInterpolation(interpolation: Float): Float =
        interpolation * abs(currentProgress() / targetTranslationDelta)
}
