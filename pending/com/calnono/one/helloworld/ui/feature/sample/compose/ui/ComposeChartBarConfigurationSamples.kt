/*
 * Shows the chart bar preview using only its own built-in defaults, taking no inputs.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.runtime.Composable
import com.calnono.one.ui.compose.chartbar.ChartBarPreview

@Composable
fun ComposeChartBarConfigurationSamples() {
    ChartBarPreview()
}
