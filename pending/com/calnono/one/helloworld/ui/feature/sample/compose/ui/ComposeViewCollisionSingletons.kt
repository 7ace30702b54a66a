/*
 * Builds four shared composable lambdas. Each is wrapped once by b_2.c with a fixed integer key
 * and kept in a @JvmField of ComposeViewCollisionSingletons. Each lambda first tests the low two
 * bits of its changed mask together with composer.a(); when both conditions hold it calls
 * composer.d() instead of running its body. Otherwise the body runs between optional trace calls.
 * The body of buttonContent passes balanceContent on, so the column of three value rows is reached
 * through the button lambda.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import kotlin.Unit as u_2
import kotlin.jvm.functions.Function2 as p_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

// Composable lambdas of ComposeViewCollisionFragment.compose.kt, created once and shared.
internal object ComposeViewCollisionSingletons {
  /**
   * The key 1541464733 is repeated in the traceEventStart call inside Icon1Lambda. Change both together so
   * they stay equal.
   */
  @JvmField
  val icon1Content: p_2<Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(1541464733, false, Icon1Lambda) as p_2<Composer, Int, u_2>

  /**
   * Wrapped with key 1398543110, which the traceEventStart call in Icon2Lambda repeats, so keep
   * both values equal.
   */
  @JvmField
  val icon2Content: p_2<Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(1398543110, false, Icon2Lambda) as p_2<Composer, Int, u_2>

  /**
   * Key -988897034 is also the trace key in BalanceLambda. ButtonLambda reads this field each time
   * it runs, not while the object is being built.
   */
  @JvmField
  val balanceContent: p_2<Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(-988897034, false, BalanceLambda) as p_2<Composer, Int, u_2>

  @JvmField
  val buttonContent: p_2<Composer, Int, u_2> =
    androidx.compose.runtime.internal.b_2.c(1200766521, false, ButtonLambda) as p_2<Composer, Int, u_2>
}

private object Icon1Lambda : p_2<Composer, Int, u_2> {
  override fun invoke(composer: Composer, changed: Int): u_2 {
    // Worked mask: changed = 2 gives 2 and 3 = 2, so composer.a() decides whether d() replaces the
    // body; changed = 0 or 3 gives 0 or 3, and the body always runs.
    if ((changed and 3) == 2 && composer.a()) {
      composer.d()
    } else {
      // The start and end trace calls are guarded separately, so traceEventEnd is reached only
      // when isTraceInProgress() is still true at the later check.
      if (isTraceInProgress()) {
        traceEventStart(
          1541464733,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$ComposeViewCollisionFragment_composeKt.lambda-1.<anonymous> (ComposeViewCollisionFragment.compose.kt:88)",
        )
      }
      // The argument built from n0.c_2 and k0.b_2.b_3.a is the only difference from Icon2Lambda,
      // which uses n0.a_2 with the same remaining arguments.
      IconKt.b(n0.c_2.a(k0.b_2.b_3.a), null, null, 0L, composer, 48, 12)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}

private object Icon2Lambda : p_2<Composer, Int, u_2> {
  override fun invoke(composer: Composer, changed: Int): u_2 {
    if ((changed and 3) == 2 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1398543110,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$ComposeViewCollisionFragment_composeKt.lambda-2.<anonymous> (ComposeViewCollisionFragment.compose.kt:100)",
        )
      }
      IconKt.b(n0.a_2.a(k0.b_2.b_3.a), null, null, 0L, composer, 48, 12)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}

private object BalanceLambda : p_2<Composer, Int, u_2> {
  override fun invoke(composer: Composer, changed: Int): u_2 {
    if ((changed and 3) == 2 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -988897034,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$ComposeViewCollisionFragment_composeKt.lambda-3.<anonymous> (ComposeViewCollisionFragment.compose.kt:109)",
        )
      }
      // Column with the default top arrangement and start alignment, emitted inline.
      val modifier = Modifier
      val measurePolicy = i_2.a(Arrangement.Top, Alignment.Start, composer, 0)
      val compositeKeyHash = androidx.compose.runtime.f_2.a(composer, 0)
      val localMap = composer.y()
      val materialized = ComposedModifierKt.e(composer, modifier)
      val nodeCompanion = ComposeUiNode.x0
      val factory = nodeCompanion.a()
      // When composer.J() returns null, f_2.c() is called before the node is started.
      if (composer.J() == null) {
        androidx.compose.runtime.f_2.c()
      }
      // composer.B() is called before the node branch and composer.A() after the three rows, so
      // the rows must stay between these two calls.
      composer.B()
      // composer.H() chooses between w(factory), which gets the factory from nodeCompanion.a(),
      // and c().
      if (composer.H()) {
        composer.w(factory)
      } else {
        composer.c()
      }
      val updater = Updater.a(composer)
      Updater.c(updater, measurePolicy, nodeCompanion.c())
      Updater.c(updater, localMap, nodeCompanion.e())
      val setHash = nodeCompanion.b()
      // The hash is written only when updater.H() is true or the stored updater.t() differs from
      // compositeKeyHash, so an unchanged hash is left as it is.
      if (updater.H() || updater.t() != compositeKeyHash) {
        updater.M(compositeKeyHash)
        updater.D(compositeKeyHash, setHash)
      }
      Updater.c(updater, materialized, nodeCompanion.d())
      val columnScope = k_2.a
      // All three rows pass their label and amount as literal strings, with the same flag value
      // 54.
      FontScaleContent.showValueRow("Available balance", "£5,242,540.45", composer, 54)
      FontScaleContent.showValueRow("Balance incl.pending", "£31,443,540.15", composer, 54)
      FontScaleContent.showValueRow("Overdraft remaining", "£11,668,211.53", composer, 54)
      composer.A()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}

private object ButtonLambda : p_2<Composer, Int, u_2> {
  override fun invoke(composer: Composer, changed: Int): u_2 {
    if ((changed and 3) == 2 && composer.a()) {
      composer.d()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1200766521,
          changed,
          -1,
          "com.calnono.one.helloworld.ui.feature.sample.compose.ui.ComposableSingletons\$ComposeViewCollisionFragment_composeKt.lambda-4.<anonymous> (ComposeViewCollisionFragment.compose.kt:108)",
        )
      }
      // balanceContent is the seventh argument, so the button's content is the balance column
      // built by BalanceLambda.
      androidx.compose.material.e_2.a(
        null,
        null,
        0L,
        0L,
        null,
        0.0f,
        ComposeViewCollisionSingletons.balanceContent,
        composer,
        1572864,
        63,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    return u_2.a
  }
}
