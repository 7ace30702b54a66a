/*
 * Maps a GpStockModel to the DorteNorProductModel shown on a stock product card. It follows the
 * same shape as the portfolio mapping: a masked title, an optional available-amount row and an
 * accessibility block with a spoken holder-number subtitle. All strings pass through
 * getStringLoader, which the nested Impl answers with its injected LocalizedStrings.
 */
package gp.decorator

import accessibility.toPlainAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import app.common.view.currencyStyleOf
import app.common.view.toFiguresModel
import injection.config.AppScope
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.ui.wrapper.FlameImage
import dortenor.DorteNorProductAccessibility
import dortenor.DorteNorProductModel
import com.calnono.flame.components.view.v2.product.ProductCardValueBuilder
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import gp.model.GpStockModel

interface DorteNorStocksDecorator: DorteNorTextDecorator {
    /**
     * The type is always STOCK, with no managed split as for portfolios. When stock.amount is
     * null, infoValue and currencyStyle are both null and the card shows no amount.
     */
    fun decorateStock(stock: GpStockModel): DorteNorProductModel {
        return DorteNorProductModel(
            id = stock.id,
            type = CoreBasketTypeModel.STOCK,
            complementaryText = stock.alias.toPlainAnnotatedString(),
            title = getStockStyledNumber(stock.displayId),
            infoValue = stock.amount?.let { amount ->
                ProductCardValueBuilder()
                    .apply {
                        label(getStyledText(ResourceIds.GP_GENERIC_AVAILABLE_AMOUNT))
                        value(amount.toFiguresModel())
                    }
                    .build()
            },
            currencyStyle = stock.amount?.currency?.currencyStyleOf(),
            icon = { FlameImage.Resource(key = IconKeys.portfolioProduct) },

            accessibility = DorteNorProductAccessibility(
                contentLabel = stock.alias.removeExtraSpacing(),
                subtitle = getStockNumberLabel(stock.displayId),
                extraInfoValueLabel = getString(ResourceIds.BASKET_AMOUNT_AVAILABLE_MESSAGE),
                infoValueLabel = getString(ResourceIds.BASKET_AMOUNT_AVAILABLE_MESSAGE),
                infoValueButtonLabel = getString(ResourceIds.ACCESSIBILITY_AMOUNTS_LABEL),
            ),
        )
    }

    /**
     * For a displayId of "0001234567" this returns "*4567".
     */
    fun getStockStyledNumber(id: String): AnnotatedString {
        return getMaskedStyledText(id)
    }

    fun getStockNumberLabel(id: String): String {
        // Fills the NUMBER placeholder of HOLDER_NUMBER with the formatted last four characters.
        // The result is a plain String for the accessibility subtitle, not styled text.
        return getStringWithReplacements(
            id = ResourceIds.HOLDER_NUMBER,
            StringReplacement.Placeholder.NUMBER to getMaskedNumber(id),
        )
    }

    /**
     * Anvil binds this class as the DorteNorStocksDecorator in AppScope. Its only job is to
     * return the injected loader.
     */
    @ContributesBinding(AppScope::class)
    class DorteNorStocksDecoratorImpl(
        private val stringLoader: LocalizedStrings,
    ): DorteNorStocksDecorator {
        /**
         * This is the only abstract member of ResourceTextProvider, and every default text helper
         * reads its strings through it.
         */
        override fun getStringLoader(): LocalizedStrings {
            return stringLoader
        }
    }
}
