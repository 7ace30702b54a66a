/*
 * Supplies the fallback value for each FiguresDecoration member. FiguresDecorationBuilder reads a
 * member here when it has no source, or when the source's value is null. Five members return fixed
 * private values: three false flags, a null text color and null selection data. The rest,
 * including decorate, defer to FiguresDecoration's own defaults through super.
 */
package com.calnono.flame.components.view.v2.text.figures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.ButtonColor
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CharactersSizeStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.SelectionData
import figures.FiguresContent
import theme.FlameTheme

internal object DefaultFiguresDecoration : FiguresDecoration {

    /**
     * The default text color is null. The builder copies it into its color field, so a decoration
     * built with no source and no setColor call keeps a null color.
     */
    private val defaultTextColor: Color? = null
    private val defaultMasked: Boolean = false
    private val defaultVisible: Boolean = false
    /**
     * There is no selection data by default. This value feeds the builder's shape field.
     */
    private val defaultSelectionData: SelectionData? = null
    private val defaultPositiveSignShown: Boolean = false

    override val isMasked: Boolean
        get() = defaultMasked
    /**
     * Members that read super return the interface's own defaults. Changing those defaults
     * therefore changes this object and every builder created without a source.
     */
    override val currencyStyle: CurrencyStyle
        get() = super.currencyStyle
    override val digitSeparators: DigitSeparators
        get() = super.digitSeparators
    override val charactersSizeStyle: CharactersSizeStyle
        get() = super.charactersSizeStyle
    override val customCharactersSizeStyle: @Composable (FlameTheme, Boolean) -> CharactersStyle
        get() = super.customCharactersSizeStyle

    @Composable
    override fun decorate(
        content: FiguresContent,
        theme: FlameTheme,
        isMasked: Boolean
    ): AnnotatedString? = super.decorate(content, theme, isMasked)

    override val color: ButtonColor
        get() = super.color
    override val isVisible: Boolean
        get() = defaultVisible
    override val isPositiveSignShown: Boolean
        get() = defaultPositiveSignShown
    override val defaultColor: ((theme: FlameTheme) -> Color)
        get() = super.defaultColor
    override val textColor: Color?
        get() = defaultTextColor
    override val selectionData: SelectionData?
        get() = defaultSelectionData
}
