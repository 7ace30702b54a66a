/*
 * Chains two interpolators: the input goes through base first, and that result is then fed to
 * wrapper.
 */
package com.dorrebex.android.toolkit.animation

import android.animation.TimeInterpolator

class InterpolatorWrapper(
    private val base: TimeInterpolator,
    private val wrapper: TimeInterpolator
) : TimeInterpolator {

    override fun getInterpolation(interpolation: Float): Float {
        return wrapper.getInterpolation(base.getInterpolation(interpolation))
    }
}
