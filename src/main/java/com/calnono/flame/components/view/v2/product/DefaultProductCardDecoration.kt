/*
 * Supplies the fallback values ProductCardDecorationBuilder reads when built without a source:
 * discrete mode, action buttons and default-open are false, and currency style and digit
 * separators are null.
 */
package com.calnono.flame.components.view.v2.product

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators

// loadingState and imageSize use the interface defaults
internal object DefaultProductCardDecoration : ProductCardDecoration {
    override val isDiscreteMode: Boolean = false
    override val currencyStyle: CurrencyStyle? = null
    override val digitSeparators: DigitSeparators? = null
    override val isEnableActionButtons: Boolean = false
    override val isDefaultOpen: Boolean = false
}
