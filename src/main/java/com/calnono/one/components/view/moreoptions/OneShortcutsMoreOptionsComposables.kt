/*
 * Holds one shared composable lambda, used as the grid item content for the shortcut options, that
 * draws a shortcut item as a full-width rounded button.
 */
package com.calnono.one.components.view.moreoptions

import androidx.compose.foundation.layout.BoxScope as f_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose
import shortcutgroup.ShortcutItem as ShortcutButtonModel

internal object OneShortcutsMoreOptionsComposables {
    /**
     * The BoxScope receiver and the Int argument are unused. The item's data, interaction,
     * accessibility and decoration go straight to the button.
     */
    val composable: @Composable f_2.(
        Int,
        ShortcutButtonModel
    ) -> Unit =
        { _, item ->
            FlameShortcutRoundedButtonCompose(
                data = item.data,
                modifier = Modifier.fillMaxWidth(),
                buttonTransition = item.interaction,
                shortcutConfig = item.accessibility,
                decoration = item.decoration,
            )
        }

}
