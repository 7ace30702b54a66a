/*
 * Holds two shared lambdas, each wrapped once by b_2.c. One is a four-argument list-item lambda
 * that passes a fixed text row to TextKt.b. The other is a two-argument lambda that calls
 * LordaTixFloatingButtonSamples. The list-item lambda takes a LazyItemScope and an Int index but
 * reads neither, so every index gets "LIST ITEM SAMPLE ROW". Each lambda replaces its body with
 * composer.d() only when its changed-mask test and composer.a() both hold.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import kotlin.Unit as u_2
import androidx.compose.ui.unit.Dp as h_2
import kotlin.jvm.functions.Function2 as p_2
import kotlin.jvm.functions.Function4 as r_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign as i_2
// Composable lambdas of LordaTixFloatingButtonSamples.compose.kt, created once and shared.
internal object LordaTixFloatingButtonSingletons {
  /**
   * The key -708548014 is repeated in the traceEventStart call inside ListItemLambda. Keep the two equal.
   */
  @JvmField
  val listItemContent: r_2<LazyItemScope, Int, Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(-708548014, false, ListItemLambda) as r_2<LazyItemScope, Int, Composer, Int, u_2>

  /**
   * The same key rule applies here: 824070747 also appears in ButtonLambda's traceEventStart call.
   */
  @JvmField
  val buttonContent: p_2<Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(824070747, false, ButtonLambda) as p_2<Composer, Int, u_2>
}

private object ListItemLambda : r_2<LazyItemScope, Int, Composer, Int, u_2> {
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): u_2 {
    // Mask 0x81 tests bits 0 and 7: changed = 128 gives 128 and 129 = 128, so composer.a()
    // decides; changed = 129 gives 129, and the body runs.
    if ((changed and 0x81) == 128 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -708548014,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$LordaTixFloatingButtonSamples_composeKt.lambda-1.<anonymous> (LordaTixFloatingButtonSamples.compose.kt:195)",
        )
      }
      // textAlign comes from i_2.b.a() and is passed through i_2.h as the tenth argument of
      // TextKt.b.
      val textAlign = i_2.b.a()
      // The modifier is SizeKt.h on Modifier followed by PaddingKt.i with 8 dp. The style argument
      // is null here, unlike the header texts in DashedDividerSingletons.
      TextKt.b(
        "LIST ITEM SAMPLE ROW",
        PaddingKt.i(SizeKt.h(Modifier, 0.0f, 1, null), h_2(8f)),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        i_2.h(textAlign),
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        54,
        0,
        130556,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}

private object ButtonLambda : p_2<Composer, Int, u_2> {
  override fun invoke(composer: Composer, changed: Int): u_2 {
    // This is the same low-two-bit test as the other Function2 lambdas: changed = 2 lets
    // composer.a() decide whether d() replaces the call below.
    if ((changed and 3) == 2 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          824070747,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$LordaTixFloatingButtonSamples_composeKt.lambda-2.<anonymous> (LordaTixFloatingButtonSamples.compose.kt:210)",
        )
      }
      // The trace key 824070747 above must stay equal to the key of buttonContent.
      LordaTixFloatingButtonSamplesKt.LordaTixFloatingButtonSamples(composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}
