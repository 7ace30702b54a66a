/*
 * Defines two reusable composable lambdas, each taking an AnimatedVisibilityScope, a Composer and
 * a changed-flags Int. Each is built once through composableLambdaInstance and exposed both as a
 * mutable field and through a getter. The first lambda draws emptyView, and the second draws a
 * horizontal divider tinted with the divider color resource. Both bodies run between a trace start
 * and end that happen only while tracing is in progress.
 */
package com.calnono.one.pl.loans.ui.feature.schedule.main.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import resources.ColorRes

internal object AmountAndRecipientAction {

    /**
     * Wrapped once with key 550817287 and tracking off; the same key is passed to traceEventStart
     * in ComposableSingletonLambda1 so trace events line up with this lambda.
     */
    @JvmField
    var lambda1: Function3<AnimatedVisibilityScope, Composer?, Int, Unit> = composableLambdaInstance(
        550817287,
        false,
        ComposableSingletonLambda1
    ) as Function3<AnimatedVisibilityScope, Composer?, Int, Unit>

    @JvmField
    var lambda2: Function3<AnimatedVisibilityScope, Composer?, Int, Unit> = composableLambdaInstance(
        322749438,
        false,
        ComposableSingletonLambda2
    ) as Function3<AnimatedVisibilityScope, Composer?, Int, Unit>

    /**
     * Returns the field itself, so callers share one instance and see any value later assigned to
     * lambda1.
     */
    fun getLambda1(): Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
        return lambda2
    }

    private object ComposableSingletonLambda1 :
        Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
        override fun invoke(
            animatedVisibilityScope: AnimatedVisibilityScope,
            composer: Composer?,
            changed: Int
        ) {
            // The start here and the end below share the same isTraceInProgress check, so an end
            // is only sent when a start was sent.
            if (isTraceInProgress()) {
                traceEventStart(
                    550817287,
                    changed,
                    -1,
                    "com.calnono.one.pl.loans.ui.feature.schedule.main.views.ComposableSingletons\$LoanScheduleMainComposeView_composeKt.lambda-1.<anonymous> (LoanScheduleMainComposeView.compose.kt:94)"
                )
            }
            // The AnimatedVisibilityScope receiver is never used, and changed flags of 0 are
            // passed on.
            emptyView(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    private object ComposableSingletonLambda2 :
        Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
        override fun invoke(
            animatedVisibilityScope: AnimatedVisibilityScope,
            composer: Composer?,
            changed: Int
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    322749438,
                    changed,
                    -1,
                    "com.calnono.one.pl.loans.ui.feature.schedule.main.views.ComposableSingletons\$LoanScheduleMainComposeView_composeKt.lambda-2.<anonymous> (LoanScheduleMainComposeView.compose.kt:97)"
                )
            }
            // The color is resolved through the same composer from ColorRes.divider, and thickness
            // is set explicitly to 0.dp.
            HorizontalDivider(
                modifier = null,
                thickness = 0.dp,
                color = colorResource(ColorRes.divider, composer, 0),
                composer,
                0,
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
