/*
 * Holds one shared lambda, alertIconContent, wrapped once by b_2.c with key 1621298051. When the
 * low two bits of changed equal 2 and composer.a() holds, the lambda calls composer.d() instead of
 * its body. Otherwise it builds an argument from n0.b_2 and k0.b_2.b_3.a and passes it to IconKt.b
 * between optional trace calls.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import kotlin.Unit as u_2
import kotlin.jvm.functions.Function2 as p_2
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Composable lambdas of OneAlertBottomSheetSamples.compose.kt, created once and shared.
internal object OneAlertBottomSheetSingletons {
  /**
   * The key 1621298051 is repeated in AlertIconLambda's traceEventStart call. Change both together.
   */
  @JvmField
  val alertIconContent: p_2<Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(1621298051, false, AlertIconLambda) as p_2<Composer, Int, u_2>
}

private object AlertIconLambda : p_2<Composer, Int, u_2> {
  override fun invoke(composer: Composer, changed: Int): u_2 {
    if ((changed and 3) == 2 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1621298051,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$OneAlertBottomSheetSamples_composeKt.lambda-1.<anonymous> (OneAlertBottomSheetSamples.compose.kt:215)",
        )
      }
      // The call shape matches the icon lambdas in ComposeViewCollisionSingletons, with 48, 12 and
      // the same null and 0L arguments; only the n0 member differs.
      IconKt.b(n0.b_2.a(k0.b_2.b_3.a), null, null, 0L, composer, 48, 12)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}
