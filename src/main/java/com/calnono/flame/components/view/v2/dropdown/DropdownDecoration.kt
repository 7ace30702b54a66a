package com.calnono.flame.components.view.v2.dropdown

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import app.ui.typography.SemanticTextStyle
import theme.FlameTheme

/**
 * Look of a dropdown: its [FlameDropdownType], whether the help icon shows, whether the value is
 * centred, a modifier for the inner text field, an optional text style (from the typography and the
 * font-scaling flag) and the value's visual transformation.
 * You can instance a [DropdownDecoration] using its [DropdownDecorationBuilder].
 */
interface DropdownDecoration {
    val type: FlameDropdownType
    val isHelpEnabled: Boolean
    val isCenteredTextEnabled: Boolean
    val modifier: Modifier
    val textStyle: (@androidx.compose.runtime.Composable (SemanticTextStyle, Boolean) -> TextStyle)?
    val visualTransformation: VisualTransformation

    /** Top and bottom padding of the field's content. */
    fun verticalPadding(theme: FlameTheme): Dp = theme.dimens.defaultSpacing()
}

private data class DropdownDecorationValue(
    override val type: FlameDropdownType,
    override val isHelpEnabled: Boolean,
    override val isCenteredTextEnabled: Boolean,
    override val modifier: Modifier,
    override val textStyle: (@androidx.compose.runtime.Composable (SemanticTextStyle, Boolean) -> TextStyle)?,
    override val visualTransformation: VisualTransformation
) : DropdownDecoration

/** Builds a [DropdownDecoration]; every setter returns the builder, so calls can be chained. */
class DropdownDecorationBuilder(source: DropdownDecoration? = null) {

    private var type: FlameDropdownType = source?.type ?: FlameDropdownType.Enabled
    private var isHelpEnabled: Boolean = source?.isHelpEnabled ?: false
    private var isCenteredTextEnabled: Boolean = source?.isCenteredTextEnabled ?: false
    private var modifier: Modifier = source?.modifier ?: Modifier
    private var textStyle: (@androidx.compose.runtime.Composable (SemanticTextStyle, Boolean) -> TextStyle)? = source?.textStyle
    private var visualTransformation: VisualTransformation = source?.visualTransformation ?: VisualTransformation.None

    fun setType(type: FlameDropdownType) = apply { this.type = type }

    fun setHelpEnabled(enabled: Boolean) = apply { isHelpEnabled = enabled }

    fun setModifier(modifier: Modifier) = apply { this.modifier = modifier }

    fun build(): DropdownDecoration = DropdownDecorationValue(
        type = type,
        isHelpEnabled = isHelpEnabled,
        isCenteredTextEnabled = isCenteredTextEnabled,
        modifier = modifier,
        textStyle = textStyle,
        visualTransformation = visualTransformation
    )
}
