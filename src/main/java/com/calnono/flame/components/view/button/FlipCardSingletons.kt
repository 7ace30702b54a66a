/*
 * Supplies two composable lambdas as shared singletons. Each one is wrapped once by
 * composableLambdaInstance with its own fixed key and exposed through the lambda1 and lambda2
 * getters, so callers get the same instance on every access. The bodies, in FlipCardLambda1 and
 * FlipCardLambda2, only decide whether to skip the group and, while a trace is running, open and
 * close a trace section under that same key. Nothing is composed.
 */
package com.calnono.flame.components.view.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Object holding cached lambdas for composable functions in FlipCardAnimation.kt
 */
internal object FlipCardSingletons {
    /**
     * Cached empty composable lambda (FlipCardAnimation.kt:46).
     */
    @Suppress("UNCHECKED_CAST")
    private val flipCardLambda1 = composableLambdaInstance(
        380074757,
        false,
        FlipCardLambda1) as Function2<Composer, Int, Unit>

    /**
     * Cached empty composable lambda (FlipCardAnimation.kt:90).
     */
    @Suppress("UNCHECKED_CAST")
    private val flipCardLambda2 = composableLambdaInstance(
        -898709275,
        false,
        FlipCardLambda2) as Function2<Composer, Int, Unit>

    /**
     * Private object holding the code for flipCardLambda1
     */
    private object FlipCardLambda1 : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // The low two bits of changed decide the skip: for changed = 6, 6 and 3 is 2, so the
            // whole group is passed over when the composer also reports skipping; for changed = 5
            // the result is 1 and the body runs.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Start and end are each guarded by isTraceInProgress, so when tracing is off
                // neither marker is written.
                if (isTraceInProgress()) {
                    traceEventStart(
                        380074757,
                        changed,
                        -0x1,
                        "com.calnono.flame.components.view.button" +
                                ".ComposableSingletons\$FlipCardAnimationKt.lambda-1." +
                                "<anonymous> (FlipCardAnimation.kt:46)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Private object holding the code for flipCardLambda2
     */
    private object FlipCardLambda2 : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -898709275,
                        changed,
                        -0x1,
                        "com.calnono.flame.components.view.button" +
                                ".ComposableSingletons\$FlipCardAnimationKt.lambda-2." +
                                "<anonymous> (FlipCardAnimation.kt:90)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * These getters return the stored instances rather than building new ones, which keeps each
     * lambda's identity the same across recompositions.
     */
    val lambda1: Function2<Composer, Int, Unit>
        get() {
            return flipCardLambda1
        }
    val lambda2: Function2<Composer, Int, Unit>
        get() {
            return flipCardLambda2
        }
}
