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


    /**
     * Maps each CharactersSizeStyle to typography from the theme's decisionTypography. In every
     * size the integer part reuses the sign style, and the decimal and ISO parts reuse the symbol
     * style, so those pairs always match.
     */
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

            // A new builder is made per call. isMasked goes to every typography call, so the
            // masked and unmasked variants always come from the same size.
            return CharactersStyleBuilder().apply {

                // Boxed only swaps each token for its Boxed variant; the sign/symbol pairing is
                // the same as in the unboxed branch.
                if (boxed) {
                    signTextStyle = flameTypography.largeBoxedSign(isMasked)
                    symbolTextStyle = flameTypography.largeBoxedSymbol(isMasked)

                    integerPartTextStyle =
                        flameTypography.largeBoxedSign(isMasked)
                    decimalPartTextStyle =
                        flameTypography.largeBoxedSymbol(isMasked)
                    isoPartTextStyle =
                        flameTypography.largeBoxedSymbol(isMasked)
                } else {
                    signTextStyle = flameTypography.largeSign(isMasked)
                    symbolTextStyle = flameTypography.largeSymbol(isMasked)

                    integerPartTextStyle = flameTypography.largeSign(isMasked)
                    decimalPartTextStyle = flameTypography.largeSymbol(isMasked)
                    isoPartTextStyle = flameTypography.largeSymbol(isMasked)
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

            return CharactersStyleBuilder().apply {

                // Medium pairs the sign token with the symbol token, the same shape as Large at a
                // smaller step.
                if (boxed) {
                    signTextStyle = flameTypography.boxedSign(isMasked)
                    symbolTextStyle = flameTypography.boxedSymbol(isMasked)

                    integerPartTextStyle = flameTypography.boxedSign(isMasked)
                    decimalPartTextStyle =
                        flameTypography.boxedSymbol(isMasked)
                    isoPartTextStyle =
                        flameTypography.boxedSymbol(isMasked)

                } else {
                    signTextStyle = flameTypography.sign(isMasked)
                    symbolTextStyle = flameTypography.symbol(isMasked)

                    integerPartTextStyle = flameTypography.sign(isMasked)
                    decimalPartTextStyle = flameTypography.symbol(isMasked)
                    isoPartTextStyle = flameTypography.symbol(isMasked)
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

                // Small uses the symbol token for every part, so sign, integer, decimal and ISO
                // all share one style.
                if (boxed) {
                    signTextStyle = flameTypography.boxedSymbol(isMasked)
                    symbolTextStyle = flameTypography.boxedSymbol(isMasked)

                    integerPartTextStyle =
                        flameTypography.boxedSymbol(isMasked)
                    decimalPartTextStyle =
                        flameTypography.boxedSymbol(isMasked)
                    isoPartTextStyle =
                        flameTypography.boxedSymbol(isMasked)
                } else {
                    signTextStyle = flameTypography.symbol(isMasked)
                    symbolTextStyle = flameTypography.symbol(isMasked)

                    integerPartTextStyle = flameTypography.symbol(isMasked)
                    decimalPartTextStyle = flameTypography.symbol(isMasked)
                    isoPartTextStyle = flameTypography.symbol(isMasked)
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

                // Only the sign and integer part get the XLarge token. The rest drop to the sign
                // token that MEDIUM uses for its own sign and integer part.
                if (boxed) {
                    signTextStyle =
                        flameTypography.xLargeBoxedSign(isMasked)
                    symbolTextStyle = flameTypography.boxedSign(isMasked)

                    integerPartTextStyle =
                        flameTypography.xLargeBoxedSign(isMasked)
                    decimalPartTextStyle =
                        flameTypography.boxedSign(isMasked)
                    isoPartTextStyle = flameTypography.boxedSign(isMasked)
                } else {
                    signTextStyle = flameTypography.xLargeSign(isMasked)
                    symbolTextStyle = flameTypography.sign(isMasked)

                    integerPartTextStyle = flameTypography.xLargeSign(isMasked)
                    decimalPartTextStyle = flameTypography.sign(isMasked)
                    isoPartTextStyle = flameTypography.sign(isMasked)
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

                // XSmall uses a single token for every part. Boxed only switches it to
                // xSmallBoxed.
                if (boxed) {
                    signTextStyle = flameTypography.xSmallBoxed(isMasked)
                    symbolTextStyle = flameTypography.xSmallBoxed(isMasked)

                    integerPartTextStyle = flameTypography.xSmallBoxed(isMasked)
                    decimalPartTextStyle =
                        flameTypography.xSmallBoxed(isMasked)
                    isoPartTextStyle =
                        flameTypography.xSmallBoxed(isMasked)

                } else {
                    signTextStyle = flameTypography.xSmall(isMasked)
                    symbolTextStyle = flameTypography.xSmall(isMasked)

                    integerPartTextStyle = flameTypography.xSmall(isMasked)
                    decimalPartTextStyle = flameTypography.xSmall(isMasked)
                    isoPartTextStyle = flameTypography.xSmall(isMasked)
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

                // Same as XLARGE except for the sign and integer part. Decimal, ISO and symbol
                // still use the medium sign token.
                if (boxed) {
                    signTextStyle =
                        flameTypography.xxLargeBoxedSign(isMasked)
                    symbolTextStyle = flameTypography.boxedSign(isMasked)

                    integerPartTextStyle =
                        flameTypography.xxLargeBoxedSign(isMasked)
                    decimalPartTextStyle =
                        flameTypography.boxedSign(isMasked)
                    isoPartTextStyle = flameTypography.boxedSign(isMasked)

                } else {
                    signTextStyle = flameTypography.xxLargeSign(isMasked)
                    symbolTextStyle = flameTypography.sign(isMasked)

                    integerPartTextStyle = flameTypography.xxLargeSign(isMasked)
                    decimalPartTextStyle = flameTypography.sign(isMasked)
                    isoPartTextStyle = flameTypography.sign(isMasked)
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

                // The parts other than sign and integer use the sign token of LARGE, one step
                // above what XLARGE and XXLARGE use.
                if (boxed) {
                    signTextStyle =
                        flameTypography.xxxLargeBoxedSign(isMasked)
                    symbolTextStyle = flameTypography.largeBoxedSign(isMasked)

                    integerPartTextStyle =
                        flameTypography.xxxLargeBoxedSign(isMasked)
                    decimalPartTextStyle =
                        flameTypography.largeBoxedSign(isMasked)
                    isoPartTextStyle =
                        flameTypography.largeBoxedSign(isMasked)
                } else {
                    signTextStyle = flameTypography.xxxLargeSign(isMasked)
                    symbolTextStyle = flameTypography.largeSign(isMasked)

                    integerPartTextStyle =
                        flameTypography.xxxLargeSign(isMasked)
                    decimalPartTextStyle =
                        flameTypography.largeSign(isMasked)
                    isoPartTextStyle = flameTypography.largeSign(isMasked)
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

            // Exhaustive over CharactersSizeStyle, so a new enum value won't compile until it gets
            // a branch here. Each size appears twice, and the B suffix selects boxed = true.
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
                // CUSTOM has no predefined style and always throws. Callers must check for CUSTOM
                // first and read the style from the custom properties instead.
                CharactersSizeStyle.CUSTOM -> throw Exception("Custom value never return a characters style, the style is read from custom properties")
            }
        }

    }
}
