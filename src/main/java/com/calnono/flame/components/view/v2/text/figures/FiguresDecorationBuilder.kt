package com.calnono.flame.components.view.v2.text.figures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.ButtonColor
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CharactersSizeStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.SelectionData
import theme.FlameTheme

/**
 * Builder class for [FiguresDecoration]
 */
class FiguresDecorationBuilder(
    source: FiguresDecoration? = null
) {

    // Set all the default configuration for the builder
    private var charactersSizeStyle: CharactersSizeStyle =
        source?.charactersSizeStyle ?: DefaultFiguresDecoration.charactersSizeStyle

    /**
     * A null from the source falls through to the default, which is also null. So a null text
     * color stays null either way.
     */
    private var color: Color? = source?.textColor ?: DefaultFiguresDecoration.textColor

    private var currencyStyle: CurrencyStyle =
        source?.currencyStyle ?: DefaultFiguresDecoration.currencyStyle

    /**
     * Characters style provider. getPredefinedCharactersStyle throws for CUSTOM, so a CUSTOM size
     * style relies on this provider.
     */
    private var charactersStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle =
        source?.customCharactersSizeStyle ?: DefaultFiguresDecoration.customCharactersSizeStyle

    private var digitSeparators: DigitSeparators =
        source?.digitSeparators ?: DefaultFiguresDecoration.digitSeparators

    /**
     * Field names differ from the decoration properties they are read from and passed back to.
     * enabled holds isMasked, boxStyle holds color, boxed holds isVisible, colorProvider holds
     * defaultColor, shape holds selectionData and underlined holds isPositiveSignShown.
     */
    private var enabled: Boolean = source?.isMasked ?: DefaultFiguresDecoration.isMasked

    private var boxStyle: ButtonColor = source?.color ?: DefaultFiguresDecoration.color

    private var boxed: Boolean = source?.isVisible ?: DefaultFiguresDecoration.isVisible

    private var colorProvider: ((FlameTheme) -> Color) = source?.defaultColor ?: DefaultFiguresDecoration.defaultColor

    private var shape: SelectionData? = source?.selectionData ?: DefaultFiguresDecoration.selectionData

    private var underlined: Boolean = source?.isPositiveSignShown ?: DefaultFiguresDecoration.isPositiveSignShown


    /**
     * Creates and returns a [FiguresDecoration]
     *
     * @return a new [FiguresDecoration] instance with default values setted for the required parameters
     * and with optional parameters configured
     */
    fun build(): FiguresDecoration {
        // Arguments are positional, and enabled, boxed and underlined are all Booleans. Reordering
        // them still compiles but silently swaps flags, so keep this order in step with
        // FiguresDecorationImpl's constructor. Each call builds a new instance, so later setter
        // calls don't reassign values in decorations already built.
        return FiguresDecorationImpl(
            charactersSizeStyle,
            color,
            currencyStyle,
            charactersStyle,
            digitSeparators,
            enabled,
            boxStyle,
            boxed,
            colorProvider,
            shape,
            underlined)
    }

    /**
     * Configure the [FiguresDecoration] personalized for match the specific styles
     *
     * @param charactersSizeStyle enum that defines the style to be used in the digits
     *                            from the [Figures] composable [FiguresDecoration.CharactersSizeStyle]
     */
    fun setCharactersSizeStyle(charactersSizeStyle: CharactersSizeStyle) {
        this.charactersSizeStyle = charactersSizeStyle
    }

    /**
     * Configure the [FiguresDecoration] personalized to change the color of the digit character.
     * The color will be applied to all the digit characters contained in the [Figures] composable
     *
     * @param color defines the color of the digit characters
     */
    fun setColor(
        color: Color?
    ) {
        this.color = color
    }

    /**
     * Configure the [FiguresDecoration] personalized for choose the type of style that we want to use
     * for the currency [Figures]
     *
     * @param currencyStyle enum that defines the currency type
     *                      from the [Figures] composable [FiguresDecoration.CurrencyStyle]
     */
    fun setCurrencyStyle(
        currencyStyle: CurrencyStyle
    ) {
        this.currencyStyle = currencyStyle
    }

    /**
     * Configure the [FiguresDecoration] with a custom provider of the [CharactersStyle]
     * used by the [Figures] composable
     *
     * @param charactersStyle provides the [CharactersStyle] for a theme and masked state
     */
    fun setCharactersStyle(
        charactersStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle
    ) {
        this.charactersStyle = charactersStyle
    }

    /**
     * Configure the [FiguresDecoration] personalized for define the type of separator we want to use in the [Figures] widget
     *
     * @param digitSeparators defines the type of separator we will use in the [Figures] widget
     *                        from the [Figures] composable [FiguresDecoration.DigitSeparators]
     */
    fun setDigitSeparators(
        digitSeparators: DigitSeparators
    ) {
        this.digitSeparators = digitSeparators
    }

    /**
     * Configure the [FiguresDecoration] personalized for define if the [Figures] widget will use the mask mode or not
     *
     * @param enabled defines whether the mask mode is used
     */
    fun setEnabled(
        enabled: Boolean
    ) {
        this.enabled = enabled
    }

    /**
     * Configure the [FiguresDecoration] personalized for select the colors we want to use in the box
     *
     * @param boxStyle defines the colors used in the box for the [Figures] widget
     *                        from the [Figures] composable [FiguresDecoration.ButtonColor]
     */
    fun setBoxStyle(
        boxStyle: ButtonColor
    ) {
        this.boxStyle = boxStyle
    }

    /**
     * Configure the [FiguresDecoration] personalized for add a boxed style for the digits
     * from the [Figures] composable
     *
     * @param boxed whether the boxed style is used
     */
    fun setBoxed(
        boxed: Boolean
    ) {
       this.boxed = boxed
    }

    /**
     * Configure the [FiguresDecoration] selection data
     *
     * @param shape the selection data to use, or null
     */
    fun setShape(
        shape: SelectionData?
    ) {
        this.shape = shape
    }

    /**
     * Configure the [FiguresDecoration] personalized for define if the [Figures] widget will show the positive sign or not
     *
     * @param underlined the positive sign will be shown or not
     */
    fun setUnderlined(
        underlined: Boolean
    ) {
        this.underlined = underlined
    }

}
