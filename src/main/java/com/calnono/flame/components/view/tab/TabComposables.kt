/*
 * Holds two composable lambdas that each render only an empty Box.
 */
package com.calnono.flame.components.view.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

object TabComposables {

    val previewOne: @Composable () -> Unit = { Box {} }
    val previewTwo: @Composable () -> Unit = { Box {} }

}
