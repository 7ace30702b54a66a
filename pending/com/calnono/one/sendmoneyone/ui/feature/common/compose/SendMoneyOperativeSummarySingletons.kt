/*
 * Holds one reusable composable lambda whose only work is calling showLeftLottie.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.runtime.Composable

object SendMoneyOperativeSummarySingletons {
    val operativeSummaryLambda: @Composable () -> Unit = { showLeftLottie() }
}
