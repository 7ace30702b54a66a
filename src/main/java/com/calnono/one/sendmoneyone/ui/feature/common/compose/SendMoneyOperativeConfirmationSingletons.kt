/*
 * Shares one composable lambda that draws an empty Spacer as wide as the given Dp, giving a
 * horizontal gap with no height set.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SendMoneyOperativeConfirmationSingletons {
    val spacerLambda: @Composable (Dp) -> Unit = { width -> Spacer(modifier = Modifier.width(width)) }
}
