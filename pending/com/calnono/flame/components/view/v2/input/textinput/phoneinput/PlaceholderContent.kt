/*
 * Shows a one-line placeholder whose color and style come from the theme, unless the state is
 * DISABLED or READ_ONLY, in which case nothing is drawn.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import modifiers.withTestTag
import theme.FlameTheme

private class PlaceholderContent(
    private val state: FlamePhoneInputState,
    private val tagPrefix: String,
    private val placeholderText: String?,
    private val theme: FlameTheme,
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        if (state != FlamePhoneInputState.DISABLED &&
            state != FlamePhoneInputState.READ_ONLY
        ) {
            val modifier = Modifier
                .withTestTag("${tagPrefix}_placeholder")
            // A null placeholder still draws an empty Text that carries the test tag.
            val text = placeholderText ?: ""
            val color = theme.decisionColors.placeholderTextColor()
            // The style getter returns a function that is called with enabled, so the style
            // follows that flag rather than state.
            val textStyle = theme.decisionTypography.placeholderTextStyle()(
                enabled
            )

            // maxLines of 1 keeps a long placeholder on a single line.
            Text(
                text = text,
                modifier = modifier,
                color = color,
                overflow = TextOverflow.b(),
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}
