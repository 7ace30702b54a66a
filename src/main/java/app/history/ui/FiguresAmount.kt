/*
 * Immutable amount display model holding figures, currency style, a highlight flag and an optional
 * colour override that may be null.
 */
package app.history.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import figures.FiguresData

@Immutable
data class FiguresAmount(
    val figuresData: FiguresData,
    val currencyStyle: FiguresDecoration.CurrencyStyle,
    val highlighted: Boolean,
    val amountCharactersCustomColor: Color?,
)
