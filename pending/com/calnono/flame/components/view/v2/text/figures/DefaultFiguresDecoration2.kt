/*
 * Holds a fixed set of display options for rendering figures and exposes them through the
 * FiguresDecoration getters, with value-style equality, hashing and text output over all eleven
 * constructor values. Every value is a read-only constructor property, so an instance never
 * changes after it is built. Callers read the options through the interface, and the getter names
 * do not always match the property they return.
 */
package com.calnono.flame.components.view.v2.text.figures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.FlameTheme
import java.util.Objects

/**
 * Two of the values are functions of the theme (one of them composable and also taking a Boolean),
 * so callers decide the final style or color when they invoke them with the active FlameTheme.
 */
private class DefaultFiguresDecoration2 constructor(
    private val charactersSizeStyle: FiguresDecoration.CharactersSizeStyle,
    private val colorForAllCharacters: Color?,
    private val currencyStyle: FiguresDecoration.CurrencyStyle,
    private val customCharactersSizeStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle,
    private val digitSeparators: FiguresDecoration.DigitSeparators,
    private val discreteMode: Boolean,
    private val figuresState: FiguresDecoration.ButtonColor,
    private val highlighted: Boolean,
    private val highlightedColor: (FlameTheme) -> Color,
    private val selectionData: FiguresDecoration.SelectionData,
    private val showPositiveSign: Boolean,
) : FiguresDecoration {
    override fun isDiscreteMode(): Boolean {
        return discreteMode
    }

    override fun getCurrencyStyle(): FiguresDecoration.CurrencyStyle {
        return currencyStyle
    }

    override fun getDigitSeparators(): FiguresDecoration.DigitSeparators {
        return digitSeparators
    }

    override fun getCharactersSizeStyle(): FiguresDecoration.CharactersSizeStyle {
        return charactersSizeStyle
    }

    override fun getCustomCharactersSizeStyle(): @Composable (FlameTheme, Boolean) -> CharactersStyle {
        return customCharactersSizeStyle
    }

    /**
     * Compares all eleven constructor values, including the two function-typed ones. Those are
     * compared with their own equals, so two decorations holding separately created lambdas that
     * behave alike are not equal. The javaClass check rejects null and any other FiguresDecoration
     * implementation before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefaultFiguresDecoration2

        if (charactersSizeStyle != other.charactersSizeStyle) return false
        if (colorForAllCharacters != other.colorForAllCharacters) return false
        if (currencyStyle != other.currencyStyle) return false
        if (customCharactersSizeStyle != other.customCharactersSizeStyle) return false
        if (digitSeparators != other.digitSeparators) return false
        if (discreteMode != other.discreteMode) return false
        if (figuresState != other.figuresState) return false
        if (highlighted != other.highlighted) return false
        if (highlightedColor != other.highlightedColor) return false
        if (selectionData != other.selectionData) return false
        if (showPositiveSign != other.showPositiveSign) return false

        return true
    }

    override fun isShowPositiveSign(): Boolean {
        return showPositiveSign
    }

    override fun getSelectionData(): FiguresDecoration.SelectionData {
        return selectionData
    }

    /**
     * Returns the highlightedColor function, not a separately stored default.
     */
    override fun getDefaultColor(): (FlameTheme) -> Color {
        return highlightedColor
    }

    /**
     * Returns figuresState, which has the ButtonColor type.
     */
    override fun getColor(): FiguresDecoration.ButtonColor {
        return figuresState
    }

    /**
     * Returns colorForAllCharacters; null means no single color is set for every character.
     */
    override fun getTextColor(): Color? {
        return colorForAllCharacters
    }

    override fun isHighlighted(): Boolean {
        return highlighted
    }

    /**
     * Hashes the same eleven values that equals compares, in declaration order, so equal instances
     * always produce equal hash codes; the Boolean values are boxed by Objects.hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            charactersSizeStyle,
            colorForAllCharacters,
            currencyStyle,
            customCharactersSizeStyle,
            digitSeparators,
            discreteMode,
            figuresState,
            highlighted,
            highlightedColor,
            selectionData,
            showPositiveSign
        )
    }

    /**
     * Prints under the interface name FiguresDecoration rather than this class's name;
     * function-typed values appear as whatever their own toString returns.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("FiguresDecoration(")
            .append("charactersSizeStyle=").append(charactersSizeStyle).append(", ")
            .append("colorForAllCharacters=").append(colorForAllCharacters).append(", ")
            .append("currencyStyle=").append(currencyStyle).append(", ")
            .append("customCharactersSizeStyle=").append(customCharactersSizeStyle).append(", ")
            .append("digitSeparators=").append(digitSeparators).append(", ")
            .append("discreteMode=").append(discreteMode).append(", ")
            .append("figuresState=").append(figuresState).append(", ")
            .append("highlighted=").append(highlighted).append(", ")
            .append("highlightedColor=").append(highlightedColor).append(", ")
            .append("selectionData=").append(selectionData).append(", ")
            .append("showPositiveSign=").append(showPositiveSign)
            .append(")")
            .toString()
    }

}
