/*
 * Scales another interpolator's output by a constant factor; with multiplier 0.5, an output of 0.8
 * becomes 0.4.
 */
package com.dorrebex.android.toolkit.animation

import android.animation.TimeInterpolator

class MultiplyInterpolator internal constructor(
    private val delegate: TimeInterpolator,
    private val multiplier: Float
) : TimeInterpolator {

    override fun getInterpolation(interpolation: Float): Float =
        delegate.getInterpolation(interpolation) * multiplier
}
