/*
 * Holds the "Click me" label as a RowScope composable lambda, so it can be passed directly as a
 * Button's content slot.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object DialogSampleComposables {

    val clickMe: @Composable RowScope.() -> Unit = {
        Text(text = "Click me")
    }
}
