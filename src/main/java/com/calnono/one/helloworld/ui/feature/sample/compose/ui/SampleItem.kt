/*
 * Names a sample that holds either a composable to render or a plain action to run.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.runtime.Composable

sealed class SampleItem(val name: String) {
    class ComposableSample(name: String, val sample: @Composable () -> Unit) : SampleItem(name)
    class ActionSample(name: String, val action: () -> Unit) : SampleItem(name)
}
