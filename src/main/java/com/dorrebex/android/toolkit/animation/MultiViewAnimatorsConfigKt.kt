/*
 * Builder entry point that creates a config, runs the configuration block on it, and returns it.
 */
@file:JvmName("MultiViewAnimatorsConfigKt")

package com.dorrebex.android.toolkit.animation

fun <T> createAnimators(animators: MultiViewAnimatorsConfig<T>.() -> Unit): MultiViewAnimatorsConfig<T> =
        MultiViewAnimatorsConfig<T>()
                .apply { animators() }
