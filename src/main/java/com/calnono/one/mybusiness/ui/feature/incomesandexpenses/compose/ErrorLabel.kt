/*
 * Gives a lazy item that shows the fixed text "Error:" in default Text styling.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ErrorLabel {
    val render: @Composable LazyItemScope.() -> Unit = {
        Text("Error:")
    }
}
