/*
 * Builds four shared lambdas for lazy-list items. Each takes a LazyItemScope, a Composer and a
 * changed mask, and is wrapped once by b_2.c with a fixed key. Two of them call the static and the
 * interactive preview functions of DashedDividerSamplesKt. The other two pass the header texts
 * "Static samples" and "Interactive sample" with the same modifier chain and header style. Each
 * body is replaced by composer.d() when bits 0x11 of changed equal 16 and composer.a() holds, and
 * the scope parameter is never read.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import kotlin.Unit as u_2
import androidx.compose.ui.unit.Dp as h_2
import kotlin.jvm.functions.Function3 as q_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import colors.OneColors
import compose.drawing.DashedDividerSamplesKt
import app.hyperlink.OneTextStyle

// Composable lambdas of DashedDividerSamples.compose.kt, created once and shared.
internal object DashedDividerSingletons {
  /**
   * The lambda numbers in the traceEventStart labels do not follow field order: this field is lambda-2 and
   * the next one is lambda-4. Match keys by value, not by position.
   */
  @JvmField
  val dividerContent: q_2<LazyItemScope, Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(854030883, false, DividerLambda) as q_2<LazyItemScope, Composer, Int, u_2>

  /**
   * Key -2061983526 is also the trace key in DividerSampleLambda, whose label says lambda-4.
   */
  @JvmField
  val dividerSampleContent: q_2<LazyItemScope, Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(-2061983526, false, DividerSampleLambda) as q_2<LazyItemScope, Composer, Int, u_2>

  /**
   * Key -688114851 is repeated in InteractiveHeaderLambda, whose label says lambda-3, so keep the
   * two values equal.
   */
  @JvmField
  val interactiveContent: q_2<LazyItemScope, Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(-688114851, false, InteractiveHeaderLambda) as q_2<LazyItemScope, Composer, Int, u_2>

  /**
   * The key -92024474 appears again in StaticHeaderLambda's traceEventStart call. Change both together.
   */
  @JvmField
  val staticSampleContent: q_2<LazyItemScope, Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(-92024474, false, StaticHeaderLambda) as q_2<LazyItemScope, Composer, Int, u_2>
}

private object DividerLambda : q_2<LazyItemScope, Composer, Int, u_2> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): u_2 {
    // Mask 0x11 tests bits 0 and 4: changed = 16 gives 16 and 17 = 16, so composer.a() decides;
    // changed = 17 gives 17, and the body always runs.
    if ((changed and 0x11) == 16 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          854030883,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$DashedDividerSamples_composeKt.lambda-2.<anonymous> (DashedDividerSamples.compose.kt:28)",
        )
      }
      // The trace key 854030883 above must stay equal to the key of dividerContent.
      DashedDividerSamplesKt.dashedDividerStaticPreview(composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}

private object DividerSampleLambda : q_2<LazyItemScope, Composer, Int, u_2> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): u_2 {
    if ((changed and 0x11) == 16 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -2061983526,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$DashedDividerSamples_composeKt.lambda-4.<anonymous> (DashedDividerSamples.compose.kt:40)",
        )
      }
      // This lambda backs dividerSampleContent and calls the interactive preview, while
      // DividerLambda calls the static one.
      DashedDividerSamplesKt.dashedDividerInteractivePreview(composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}

private object InteractiveHeaderLambda : q_2<LazyItemScope, Composer, Int, u_2> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): u_2 {
    if ((changed and 0x11) == 16 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -688114851,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$DashedDividerSamples_composeKt.lambda-3.<anonymous> (DashedDividerSamples.compose.kt:31)",
        )
      }
      // The third argument is the stability value of OneTextStyle shifted left by three bits with
      // 6 ORed into the low bits; if that value were 1, the result would be 8 or 6 = 14.
      val style = OneTextStyle.headerTextStyle(true, composer, (OneTextStyle.`$stable` shl 3) or 6, 0)
      // The modifier chain applies SizeKt.h to Modifier, then BackgroundKt.d with
      // OneColors.color06, then PaddingKt.j with 16 dp and 8 dp; StaticHeaderLambda builds the
      // same chain.
      TextKt.b(
        "Interactive sample",
        PaddingKt.j(
          BackgroundKt.d(SizeKt.h(Modifier, 0.0f, 1, null), OneColors.color06, null, 2, null),
          h_2(16f),
          h_2(8f),
        ),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        style,
        composer,
        6,
        0,
        65532,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}

private object StaticHeaderLambda : q_2<LazyItemScope, Composer, Int, u_2> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): u_2 {
    if ((changed and 0x11) == 16 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -92024474,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$DashedDividerSamples_composeKt.lambda-1.<anonymous> (DashedDividerSamples.compose.kt:19)",
        )
      }
      // Style and modifier match InteractiveHeaderLambda and only the text differs, so change both
      // headers together if they are to stay alike.
      val style = OneTextStyle.headerTextStyle(true, composer, (OneTextStyle.`$stable` shl 3) or 6, 0)
      TextKt.b(
        "Static samples",
        PaddingKt.j(
          BackgroundKt.d(SizeKt.h(Modifier, 0.0f, 1, null), OneColors.color06, null, 2, null),
          h_2(16f),
          h_2(8f),
        ),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        style,
        composer,
        6,
        0,
        65532,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}
