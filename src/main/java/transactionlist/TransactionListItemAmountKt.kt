/*
 * Draws a transaction amount as a centred figures component, or nothing at all when the item has
 * no amount data. Highlighting decides whether the figures are boxed. The caller's isEnabled flag
 * controls both the figures' enabled look and whether the content description is passed on.
 */
package transactionlist

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.transactionlist.TransactionListItemAmount as TransactionListItemAmountData
import accessibility.tag as withTestTag
import com.calnono.flame.components.view.v2.text.figures.DefaultFiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures as flameFigures
import java.math.BigDecimal
import theme.FlameTheme

@Composable
fun TransactionListItemAmount(
    item: TransactionListItemAmountData,
    isEnabled: Boolean,
    color: Long,
    contentDescription: String? = null,
    selectionData: FiguresDecoration.SelectionData? = null,
    isImportantForAccessibility: Boolean,
    isFontScaling: Boolean,
    theme: FlameTheme,
    testTag: String? = null,
) {
    item.amountData?.let {
        Box(
            modifier = Modifier.withTestTag(testTag + "_amount"),
            contentAlignment = Alignment.Center,
        ) {
            // An explicit isHighLighted wins; otherwise only a strictly positive amount is
            // highlighted, and a missing amount counts as zero. For example, 12.50 gives true,
            // while 0, -5 or null give false.
            val isHighlighted = item.isHighLighted ?: ((it.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO)
            flameFigures(
                content = it,
                accessibility = FiguresAccessibilityBuilder().apply {
                    setImportantForAccessibility(isImportantForAccessibility)
                    // takeIf turns the description into null when the item is disabled, even if
                    // the caller supplied one.
                    setContentDescription(contentDescription.takeIf { isEnabled })
                    setFontScaling(isFontScaling)
                }.build(),
                decoration = FiguresDecorationBuilder().apply {
                    setBoxed(isHighlighted)
                    setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                    setCurrencyStyle(
                        item.currencyStyle ?: DefaultFiguresDecoration.currencyStyle,
                    )
                    setDigitSeparators(item.digitSeparators ?: DefaultFiguresDecoration.digitSeparators)
                    setEnabled(isEnabled)
                    // The Long is read as Compose's packed ULong colour bits, not as an ARGB
                    // integer, so callers must pass such a packed value.
                    setColor(Color(color.toULong()))
                    setShape(selectionData)
                }.build(),
                theme = theme,
            )
        }
    }
}
