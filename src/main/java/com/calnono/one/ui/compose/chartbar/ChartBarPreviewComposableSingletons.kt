/*
 * Holds two reassignable composable lambdas, each showing a fixed Text label for the maximum and
 * minimum values.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("ClassName")
internal object ChartBarPreviewComposableSingletons {
    var `lambda-1`: @Composable () -> Unit = {
        Text(text = "Max (default 400€)")
    }

    var `lambda-2`: @Composable () -> Unit = {
        Text(text = "Min (default 0€)")
    }
}
