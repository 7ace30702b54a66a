/*
 * Holds two composable lambdas, built once and reused. They pass a BlikRecurringPaymentItem to
 * pagerHeader and PagerFooter.
 */
package blik.recurring.ui

import androidx.compose.runtime.Composable
import blik.recurring.BlikRecurringPaymentItem

object ComposableSingletons {
    val pagerLambda1: @Composable (BlikRecurringPaymentItem) -> Unit = { pagerHeader(it) }
    val pagerLambda2: @Composable (BlikRecurringPaymentItem) -> Unit = { PagerFooter(it) }
}
