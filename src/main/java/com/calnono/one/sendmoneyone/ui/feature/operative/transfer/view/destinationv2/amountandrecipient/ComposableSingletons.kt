/*
 * Keeps one reusable composable lambda that shows a circular progress spinner inside a
 * ColumnScope.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    /**
     * JvmField exposes the lambda as a static field, so every caller shares one instance.
     */
    @JvmField
    val composableContent: @Composable ColumnScope.() -> Unit = {
        CircularProgressIndicator()
    }
}
