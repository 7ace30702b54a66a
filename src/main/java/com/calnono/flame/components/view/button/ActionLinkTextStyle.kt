/*
 * Wraps each link text role in a composable lambda that resolves its TextStyle only when invoked
 * during composition.
 */
package com.calnono.flame.components.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.text.FlameComposeTextStyle

sealed class ActionLinkTextStyle(
    internal val textStyleProvider: @Composable () -> TextStyle
){
    internal class DefaultTextAttrs(
        fontScaling: Boolean
    ): ActionLinkTextStyle(
        { FlameComposeTextStyle.bodyMediumBold(fontScaling) }
    )

    /**
     * Unlike DefaultTextAttrs, it takes no scaling flag and always passes false.
     */
    internal object TopIconTextStyle : ActionLinkTextStyle(
        { FlameComposeTextStyle.captionSmallBold(false) }
    )
}
