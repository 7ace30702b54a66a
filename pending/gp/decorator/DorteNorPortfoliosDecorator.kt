/*
 * Turns a GpPortfolioModel into the DorteNorProductModel that a product card shows. It uses the
 * string and masking helpers inherited from DorteNorTextDecorator and ResourceTextProvider.
 * decoratePortfolio is the entry point. getMaskedPortfolioText shapes the display id for the
 * visible title, and getPortfolioNumberLabel shapes it for the spoken subtitle. Every helper
 * reaches localized text only through getStringLoader, which the nested Impl returns from its
 * injected LocalizedStrings, so the interface holds no state.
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
import gp.model.GpPortfolioModel

interface DorteNorPortfoliosDecorator : DorteNorTextDecorator {
    /**
     * The managed flag picks the basket type. When amount is null, both infoValue and
     * currencyStyle stay null, so the card shows no value row.
     */
    fun decoratePortfolio(portfolio: GpPortfolioModel): DorteNorProductModel {
        return DorteNorProductModel(
            id = portfolio.id,
            type = if (portfolio.isManaged)
                CoreBasketTypeModel.MANAGED_PORTFOLIO
            else CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO,
            complementaryText = portfolio.alias.toPlainAnnotatedString(),
            title = getMaskedPortfolioText(portfolio.displayId),

            infoValue = portfolio.amount?.let { amount ->
                ProductCardValueBuilder()
                    .apply {
                        // The visible label is styled text, while the accessibility block below
                        // reads a separate resource as a plain String for the same amount.
                        label(getStyledText(ResourceIds.GP_GENERIC_AVAILABLE_AMOUNT))
                        value(amount.toFiguresModel())
                    }
                    .build()
            },
            currencyStyle = portfolio.amount?.currency?.currencyStyleOf(),
            icon = { FlameImage.Resource(key = IconKeys.portfolioProduct) },

            accessibility = DorteNorProductAccessibility(
                contentLabel = portfolio.alias.removeExtraSpacing(),
                subtitle = getPortfolioNumberLabel(portfolio.displayId),
                infoValueLabel = getString(ResourceIds.BASKET_AMOUNT_AVAILABLE_MESSAGE),
                infoValueButtonLabel = getString(ResourceIds.ACCESSIBILITY_AMOUNTS_LABEL)
            ),
        )
    }

    /**
     * Keeps only an asterisk plus the last four characters, so a display id of "PT0012345678"
     * becomes "*5678". An id shorter than four characters is kept whole.
     */
    fun getMaskedPortfolioText(id: String): AnnotatedString {
        return getMaskedStyledText(id)
    }

    fun getPortfolioNumberLabel(
        id: String,
    ): String {
        // Fills the NUMBER placeholder of HOLDER_NUMBER with the last four characters after
        // getMaskedNumber formats them. The result feeds the accessibility subtitle, not the
        // visible title.
        return getStringWithReplacements(
            id = ResourceIds.HOLDER_NUMBER,
            StringReplacement.Placeholder.NUMBER to getMaskedNumber(id),
        )
    }

    /**
     * Anvil binds this class as the DorteNorPortfoliosDecorator in AppScope. It adds nothing
     * beyond handing out the loader.
     */
    @ContributesBinding(AppScope::class)
    class DorteNorPortfoliosDecoratorImpl(
        private val stringLoader: LocalizedStrings,
    ) : DorteNorPortfoliosDecorator {
        override fun getStringLoader(): LocalizedStrings {
            return stringLoader
        }
    }
}
