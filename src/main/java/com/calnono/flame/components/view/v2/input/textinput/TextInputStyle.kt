/*
 * Maps each visual state of a text input to lambdas that pick colors and a border stroke from a
 * ButtonColorScheme. Each state overrides only the slots that differ and inherits the constructor
 * defaults for the rest. Callers read the lambdas through the getters and apply them to a scheme.
 * The predicate methods let callers branch on state without checking subtypes themselves.
 */
package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.ui.unit.Dp as h_2
import androidx.compose.foundation.BorderStroke as d_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color as v0_2
import theme.ButtonColorScheme
import validation.ValidationError

/**
 * The slots hold lambdas rather than colors, so a state is declared once and resolved against
 * whatever scheme is passed in. The defaults are a background fill and a 1dp outline border.
 */
internal sealed class TextInputStyle(
    private val bgColor: (ButtonColorScheme) -> v0_2 = { it.background },
    private val borderStroke: (ButtonColorScheme) -> d_2 = { BorderStroke(h_2(1f), it.outline) },
    private val placeHolderColor: (ButtonColorScheme) -> v0_2 = { it.onSurfaceVariant },
    private val labelColor: (ButtonColorScheme) -> v0_2 = { it.surfaceVariant },
    private val helperTextColor: (ButtonColorScheme) -> v0_2 = { it.onSurfaceVariant },
    private val counterColor: (ButtonColorScheme) -> v0_2 = { it.surfaceVariant },
    private val symbolColor: (ButtonColorScheme) -> v0_2 = { it.onSurface }
) {
    internal object Empty : TextInputStyle()
    // Inactive restates the default 1dp outline border, so its lambdas resolve exactly like
    // Empty's; only the predicates tell the two apart.
    internal object Inactive : TextInputStyle(
        borderStroke = { BorderStroke(h_2(1f), it.outline) }
    )
    internal object Unfocused : TextInputStyle(
        borderStroke = { BorderStroke(h_2(2f), it.outlineVariant) }
    )
    // The zero-width border leaves the primary background as the visible cue; all text slots
    // switch to secondary.
    internal object Focused : TextInputStyle(
        bgColor = { it.primary },
        borderStroke = { BorderStroke(h_2(0f), it.primary) },
        placeHolderColor = { it.secondary },
        labelColor = { it.secondary },
        helperTextColor = { it.secondary },
        counterColor = { it.secondary },
        symbolColor = { it.disabled }
    )
    // Hovered shares Focused's background and border but keeps the default text colors.
    internal object Hovered : TextInputStyle(
        bgColor = { it.primary },
        borderStroke = { BorderStroke(h_2(0f), it.primary) }
    )
    // Disabled passes no arguments, so it inherits every default.
    internal object Disabled : TextInputStyle()
    // The lambdas never read the message, so two Errors with different messages style identically
    // but still compare unequal as data classes.
    internal data class Error(val errorMessage: String = "") : TextInputStyle(
        borderStroke = { BorderStroke(h_2(1f), it.error) },
        counterColor = { it.errorContainer }
    )
    internal data class Success(
        val successMessage: ValidationError.Message = ValidationError.Message("")
    ) : TextInputStyle(
        counterColor = { it.success }
    )
    // SuccessActive differs from Success only by its 1dp outlineVariant border.
    internal data class SuccessActive(
        val successMessage: ValidationError.Message = ValidationError.Message("")
    ) : TextInputStyle(
        borderStroke = { BorderStroke(h_2(1f), it.outlineVariant) },
        counterColor = { it.success }
    )

    fun getBgColor(): (ButtonColorScheme) -> v0_2 = bgColor
    fun getBorderStroke(): (ButtonColorScheme) -> d_2 = borderStroke
    fun getPlaceHolderColor(): (ButtonColorScheme) -> v0_2 = placeHolderColor
    fun getLabelColor(): (ButtonColorScheme) -> v0_2 = labelColor
    fun getHelperTextColor(): (ButtonColorScheme) -> v0_2 = helperTextColor
    fun getCounterColor(): (ButtonColorScheme) -> v0_2 = counterColor
    fun getSymbolColor(): (ButtonColorScheme) -> v0_2 = symbolColor

    fun isFocused(): Boolean = this is Focused

    // True for every state except Inactive, Focused, Hovered and Empty
    fun isStandardState(): Boolean = !isInactive() && !isFocused() && !isHovered() && this !is Empty

    // For example, Error("x") and Unfocused both return true, while Success returns false.
    fun hasStatusBorder(): Boolean = this is Error || hasOutlineVariantBorder()

    // Because && binds tighter than ||, the first term is already covered by the second, so this
    // is true for every state except Focused and Hovered.
    fun isNeitherFocusedNorHovered(): Boolean = isInactive() || !isFocused() && !isHovered()

    fun isInactive(): Boolean = this is Inactive

    fun isHovered(): Boolean = this is Hovered

    // States whose border is drawn with the outline variant color
    fun hasOutlineVariantBorder(): Boolean = this == Unfocused || this is SuccessActive
}
