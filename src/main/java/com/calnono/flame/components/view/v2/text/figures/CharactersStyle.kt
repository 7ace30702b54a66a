/*
 * Maps each FiguresComponent size, in plain and boxed form, to a CharactersStyle built from the
 * theme's decisionTypography. getPredefinedCharactersStyle is the only public entry point. It
 * picks one of seven private size functions and passes boxed as true for the values ending in B.
 * Each size function fills a fresh CharactersStyleBuilder and then builds it. It uses two
 * typography entries: a main one for the sign and integer part, and a secondary one for the
 * symbol, decimal and ISO parts. Every entry is called with isMasked.
 */
package com.calnono.flame.components.view.v2.text.figures

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CharactersSizeStyle
import figures.CharactersStyleBuilder
import theme.FlameTheme

/**
 * CharactersStyle interface manages the different styles depending of the FiguresComponent
 */

interface CharactersStyle {
    /**
     * @return digitStyle : The TextStyle to use when the character is a digit
     */
    val digitStyle: TextStyle

    /**
     * @return currencyStyle : The TextStyle to use when the character is a currency or sign
     */
    val currencyStyle: TextStyle

    /**
     * @return separatorStyle : The TextStyle to use when the character is a group separators
     */
    val separatorStyle: TextStyle

    /**
     * @return decimalStyle : The TextStyle to use when the character is a decimal separators
     */
    val decimalStyle: TextStyle

    /**
     * @return symbolStyle : The TextStyle to use when the character is not a digit
     */
    val symbolStyle: TextStyle


    companion object {

        /**
         * @return the LARGE style for FiguresComponent
         */
        @Composable
        private fun getCharactersStyleForLarge(
            theme: FlameTheme,
            isMasked: Boolean,
            boxed: Boolean
        ): CharactersStyle {

            val flameTypography = theme.decisionTypography

            // apply runs the setters on the new builder, and build() then turns it into the
            // CharactersStyle that is returned. A builder is never shared between calls.
            return CharactersStyleBuilder().apply {

                // The boxed flag swaps each entry for its boxed counterpart, for example largeSign
                // becomes largeBoxedSign. The pairing of parts stays the same in both branches.
                if (boxed) {
                    setSignTextStyle(flameTypography.largeBoxedSign(isMasked))
                    setSymbolTextStyle(flameTypography.largeBoxedSymbol(isMasked))

                    // The integer part reuses the sign style, and the decimal and ISO parts reuse
                    // the symbol style. A LARGE figure therefore has two sizes: largeSign for the
                    // sign and whole units, and largeSymbol for everything else.
                    setIntegerPartTextStyle(flameTypography.largeBoxedSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.largeBoxedSymbol(isMasked))
                    setISOPartTextStyle(flameTypography.largeBoxedSymbol(isMasked))
                } else {
                    setSignTextStyle(flameTypography.largeSign(isMasked))
                    setSymbolTextStyle(flameTypography.largeSymbol(isMasked))

                    setIntegerPartTextStyle(flameTypography.largeSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.largeSymbol(isMasked))
                    setISOPartTextStyle(flameTypography.largeSymbol(isMasked))
                }

            }.build()
        }

        /**
         * @return the MEDIUM style for FiguresComponent
         */
        @Composable
        private fun getCharactersStyleForMedium(
            theme: FlameTheme,
            isMasked: Boolean,
            boxed: Boolean
        ): CharactersStyle {

            val flameTypography = theme.decisionTypography

            // MEDIUM uses the unprefixed sign and symbol entries. The larger sizes reuse the sign
            // entry as their secondary style, so editing it changes more than MEDIUM.
            return CharactersStyleBuilder().apply {

                if (boxed) {
                    // Boxed medium pairs boxedSign with boxedSymbol. XLARGEB and XXLARGEB also use
                    // boxedSign for their decimal and ISO parts.
                    setSignTextStyle(flameTypography.boxedSign(isMasked))
                    setSymbolTextStyle(flameTypography.boxedSymbol(isMasked))

                    setIntegerPartTextStyle(flameTypography.boxedSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.boxedSymbol(isMasked))
                    setISOPartTextStyle(flameTypography.boxedSymbol(isMasked))

                } else {
                    setSignTextStyle(flameTypography.sign(isMasked))
                    setSymbolTextStyle(flameTypography.symbol(isMasked))

                    setIntegerPartTextStyle(flameTypography.sign(isMasked))
                    setDecimalPartTextStyle(flameTypography.symbol(isMasked))
                    setISOPartTextStyle(flameTypography.symbol(isMasked))
                }
            }.build()
        }

        /**
         * @return the SMALL style for FiguresComponent
         */
        @Composable
        private fun getCharactersStyleForSmall(
            theme: FlameTheme,
            isMasked: Boolean,
            boxed: Boolean
        ): CharactersStyle {

            val flameTypography = theme.decisionTypography

            return CharactersStyleBuilder().apply {

                // SMALL applies boxedSymbol (or symbol) to all five parts, so the sign, integer
                // digits and decimals render at one size. It differs from MEDIUM only in the sign
                // and integer part.
                if (boxed) {
                    setSignTextStyle(flameTypography.boxedSymbol(isMasked))
                    setSymbolTextStyle(flameTypography.boxedSymbol(isMasked))

                    setIntegerPartTextStyle(flameTypography.boxedSymbol(isMasked))
                    setDecimalPartTextStyle(flameTypography.boxedSymbol(isMasked))
                    setISOPartTextStyle(flameTypography.boxedSymbol(isMasked))
                } else {
                    setSignTextStyle(flameTypography.symbol(isMasked))
                    setSymbolTextStyle(flameTypography.symbol(isMasked))

                    setIntegerPartTextStyle(flameTypography.symbol(isMasked))
                    setDecimalPartTextStyle(flameTypography.symbol(isMasked))
                    setISOPartTextStyle(flameTypography.symbol(isMasked))
                }

            }.build()
        }

        /**
         * @return the XLarge style for FiguresComponent
         */
        @Composable
        private fun getCharactersStyleForXLarge(
            theme: FlameTheme,
            isMasked: Boolean,
            boxed: Boolean
        ): CharactersStyle {

            val flameTypography = theme.decisionTypography

            return CharactersStyleBuilder().apply {

                if (boxed) {
                    // XLARGE has a dedicated main entry, xLargeBoxedSign, while its secondary
                    // style falls back to MEDIUM's main entry, boxedSign. The decimals of an
                    // XLARGEB figure thus match the integer part of a MEDIUMB figure.
                    setSignTextStyle(flameTypography.xLargeBoxedSign(isMasked))
                    setSymbolTextStyle(flameTypography.boxedSign(isMasked))

                    setIntegerPartTextStyle(flameTypography.xLargeBoxedSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.boxedSign(isMasked))
                    setISOPartTextStyle(flameTypography.boxedSign(isMasked))
                } else {
                    // The unboxed branch follows the same pattern: xLargeSign is the main style
                    // and sign is the secondary one.
                    setSignTextStyle(flameTypography.xLargeSign(isMasked))
                    setSymbolTextStyle(flameTypography.sign(isMasked))

                    setIntegerPartTextStyle(flameTypography.xLargeSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.sign(isMasked))
                    setISOPartTextStyle(flameTypography.sign(isMasked))
                }

            }.build()
        }

        /**
         * @return the XSmall style for FiguresComponent
         */
        @Composable
        private fun getCharactersStyleForXSmall(
            theme: FlameTheme,
            isMasked: Boolean,
            boxed: Boolean
        ): CharactersStyle {

            val flameTypography = theme.decisionTypography

            return CharactersStyleBuilder().apply {

                if (boxed) {
                    // XSMALL uses a single entry, xSmallBoxed or xSmall, for all five parts. There
                    // is no sign and symbol split at this size.
                    setSignTextStyle(flameTypography.xSmallBoxed(isMasked))
                    setSymbolTextStyle(flameTypography.xSmallBoxed(isMasked))

                    setIntegerPartTextStyle(flameTypography.xSmallBoxed(isMasked))
                    setDecimalPartTextStyle(flameTypography.xSmallBoxed(isMasked))
                    setISOPartTextStyle(flameTypography.xSmallBoxed(isMasked))

                } else {
                    setSignTextStyle(flameTypography.xSmall(isMasked))
                    setSymbolTextStyle(flameTypography.xSmall(isMasked))

                    setIntegerPartTextStyle(flameTypography.xSmall(isMasked))
                    setDecimalPartTextStyle(flameTypography.xSmall(isMasked))
                    setISOPartTextStyle(flameTypography.xSmall(isMasked))
                }

            }.build()
        }

        /**
         * @return the XXLarge style for FiguresComponent
         */
        @Composable
        private fun getCharactersStyleForXXLarge(
            theme: FlameTheme,
            isMasked: Boolean,
            boxed: Boolean
        ): CharactersStyle {

            val flameTypography = theme.decisionTypography

            return CharactersStyleBuilder().apply {

                if (boxed) {
                    // XXLARGE shares its secondary style with XLARGE; only the main entry differs.
                    // A change to boxedSign or sign affects MEDIUM, XLARGE and XXLARGE together.
                    setSignTextStyle(flameTypography.xxLargeBoxedSign(isMasked))
                    setSymbolTextStyle(flameTypography.boxedSign(isMasked))

                    setIntegerPartTextStyle(flameTypography.xxLargeBoxedSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.boxedSign(isMasked))
                    setISOPartTextStyle(flameTypography.boxedSign(isMasked))

                } else {
                    setSignTextStyle(flameTypography.xxLargeSign(isMasked))
                    setSymbolTextStyle(flameTypography.sign(isMasked))

                    setIntegerPartTextStyle(flameTypography.xxLargeSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.sign(isMasked))
                    setISOPartTextStyle(flameTypography.sign(isMasked))
                }

            }.build()
        }

        /**
         * @return the XXXLarge style for FiguresComponent
         */
        @Composable
        private fun getCharactersStyleForXXXLarge(
            theme: FlameTheme,
            isMasked: Boolean,
            boxed: Boolean
        ): CharactersStyle {

            val flameTypography = theme.decisionTypography

            return CharactersStyleBuilder().apply {

                if (boxed) {
                    // XXXLARGE takes LARGE's main entry, largeBoxedSign or largeSign, as its
                    // secondary style. Changes to those entries show up in both LARGE and
                    // XXXLARGE.
                    setSignTextStyle(flameTypography.xxxLargeBoxedSign(isMasked))
                    setSymbolTextStyle(flameTypography.largeBoxedSign(isMasked))

                    setIntegerPartTextStyle(flameTypography.xxxLargeBoxedSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.largeBoxedSign(isMasked))
                    setISOPartTextStyle(flameTypography.largeBoxedSign(isMasked))
                } else {
                    setSignTextStyle(flameTypography.xxxLargeSign(isMasked))
                    setSymbolTextStyle(flameTypography.largeSign(isMasked))

                    setIntegerPartTextStyle(flameTypography.xxxLargeSign(isMasked))
                    setDecimalPartTextStyle(flameTypography.largeSign(isMasked))
                    setISOPartTextStyle(flameTypography.largeSign(isMasked))
                }

            }.build()
        }

        /**
         * @return the specific FiguresComponent CharactersStyle
         * @see CharactersStyle
         */
        @Composable
        fun getPredefinedCharactersStyle(
            style: CharactersSizeStyle,
            theme: FlameTheme,
            isMasked: Boolean
        ): CharactersStyle {

            // The when has no else branch, so adding a value to CharactersSizeStyle stops this
            // from compiling until a branch is added. For example, MEDIUMB leads to
            // getCharactersStyleForMedium(theme, isMasked, true), which yields boxedSign and
            // boxedSymbol.
            return when (style) {
                CharactersSizeStyle.XSMALL -> getCharactersStyleForXSmall(theme, isMasked, false)
                CharactersSizeStyle.XSMALLB -> getCharactersStyleForXSmall(theme, isMasked, true)
                CharactersSizeStyle.SMALL -> getCharactersStyleForSmall(theme, isMasked, false)
                CharactersSizeStyle.SMALLB -> getCharactersStyleForSmall(theme, isMasked, true)
                CharactersSizeStyle.MEDIUM -> getCharactersStyleForMedium(theme, isMasked, false)
                CharactersSizeStyle.MEDIUMB -> getCharactersStyleForMedium(theme, isMasked, true)
                CharactersSizeStyle.LARGE -> getCharactersStyleForLarge(theme, isMasked, false)
                CharactersSizeStyle.LARGEB -> getCharactersStyleForLarge(theme, isMasked, true)
                CharactersSizeStyle.XLARGE -> getCharactersStyleForXLarge(theme, isMasked, false)
                CharactersSizeStyle.XLARGEB -> getCharactersStyleForXLarge(theme, isMasked, true)
                CharactersSizeStyle.XXLARGE -> getCharactersStyleForXXLarge(theme, isMasked, false)
                CharactersSizeStyle.XXLARGEB -> getCharactersStyleForXXLarge(theme, isMasked, true)
                CharactersSizeStyle.XXXLARGE -> getCharactersStyleForXXXLarge(theme, isMasked, false)
                CharactersSizeStyle.XXXLARGEB -> getCharactersStyleForXXXLarge(
                    theme,
                    isMasked,
                    true
                )
                // CUSTOM has no predefined style and throws a plain Exception. Callers must
                // resolve CUSTOM some other way before calling this, as the message refers to
                // custom properties.
                CharactersSizeStyle.CUSTOM -> throw Exception("Custom value never return a characters style, the style is read from custom properties")
            }
        }

    }
}
