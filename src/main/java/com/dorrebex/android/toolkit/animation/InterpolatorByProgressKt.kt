/*
 * Builds progress readers and interpolators that follow a view's current translation while it
 * moves.
 */
@file:JvmName("InterpolatorByProgressKt")

package com.dorrebex.android.toolkit.animation

import android.animation.TimeInterpolator
import android.view.View

/**
 * Simplifies to current() minus start; for example, start 10, target 110 and current 60 give 100 -
 * 50 = 50.
 */
internal fun currentProgress(target: Float, start: Float, current: () -> Float): () -> Float {
    val allProgress = target - start
    return { allProgress - (target - current()) }
}

/**
 * Passes translationX directly as the progress, so progress is measured from a translation of
 * zero, not from a start value.
 */
fun interpolateByTranslationX(viewToCheck: View, targetTranslationDelta: Float): TimeInterpolator =
    InterpolatorByProgress({ viewToCheck.translationX }, targetTranslationDelta)
fun interpolateByTranslationY(viewToCheck: View, targetTranslationDelta: Float): TimeInterpolator =
    InterpolatorByProgress({ viewToCheck.translationY }, targetTranslationDelta)
