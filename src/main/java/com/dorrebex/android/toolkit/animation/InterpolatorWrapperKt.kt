/*
 * Extension helpers that chain this interpolator with a second one applied to its output,
 * including an anticipate curve with a given tension.
 */
@file:JvmName("InterpolatorWrapperKt")

package com.dorrebex.android.toolkit.animation

import android.animation.TimeInterpolator
import android.view.animation.AnticipateInterpolator

fun TimeInterpolator.wrapWith(wrapper: TimeInterpolator): TimeInterpolator =
    InterpolatorWrapper(this, wrapper)

fun TimeInterpolator.wrapWithAnticipate(tension: Float): TimeInterpolator =
    wrapWith(AnticipateInterpolator(tension))
