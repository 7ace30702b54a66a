/*
 * Holds two composable lambdas as single shared values. The first is a full-width 136 dp spacer
 * used as a lazy list item. The second is a label slot that hands its button colors and text to
 * ButtonAnimationEntry.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ButtonColors

internal object TransferRecipientViewComposables {

    val lazyItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(136.dp).fillMaxWidth())
    }

    val labelContent: @Composable (ButtonColors, String) -> Unit =
        { buttonColors, label ->
            ButtonAnimationEntry(buttonColors, label)
        }
}
