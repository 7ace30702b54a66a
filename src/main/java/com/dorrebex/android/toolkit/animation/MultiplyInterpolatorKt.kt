/*
 * Extension that scales this interpolator's output by a constant multiplier.
 */
@file:JvmName("MultiplyInterpolatorKt")

package com.dorrebex.android.toolkit.animation

import android.animation.TimeInterpolator

fun TimeInterpolator.multipliedBy(multiplier: Float): TimeInterpolator =
    MultiplyInterpolator(this, multiplier)
