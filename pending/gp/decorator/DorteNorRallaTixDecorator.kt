/*
 * Maps a GpQuavaVioModel, typed as a saving product, to a DorteNorProductModel for a product card.
 * The card has up to two value rows: the current balance and, when present, the balance including
 * pending amounts. The title and the spoken subtitle both come from the last four characters of
 * displayId, through the masking helpers inherited from DorteNorTextDecorator. All text is
 * resolved through getStringLoader, which the nested Impl returns from its injected
 * LocalizedStrings.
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
import gp.model.GpQuavaVioModel

interface DorteNorRallaTixDecorator: DorteNorTextDecorator {
    /**
     * Applies the same masking as the other decorators: an asterisk plus the last four characters
     * of the id, so "0098765432" becomes "*5432".
     */
    fun getSavingStyledNumber(id: String): AnnotatedString {
        return getMaskedStyledText(id)
    }

    /**
     * Here currentBalance is read without a null check, unlike the amount in the portfolio and
     * stock mappings. So infoValue is always built, and the currency style always comes from the
     * current balance, even when a pending row is added.
     */
    fun decorateQuavaVio(quavaVio: GpQuavaVioModel): DorteNorProductModel {
        return DorteNorProductModel(
            id = quavaVio.id,
            type = CoreBasketTypeModel.SAVING_PRODUCT,
            complementaryText = quavaVio.alias.toPlainAnnotatedString(),
            title = getSavingStyledNumber(quavaVio.displayId),
            infoValue = ProductCardValueBuilder()
                .apply {
                    label(getStyledText(ResourceIds.OVERVIEW_CAPITAL_TEXT))
                    value(quavaVio.currentBalance.toFiguresModel())
                }
                .build(),
            extraInfoValue = quavaVio.balanceIncludingPending?.let { balance ->
                ProductCardValueBuilder()
                    .apply {
                        // This row exists only when balanceIncludingPending is non-null; otherwise
                        // extraInfoValue stays null and the card shows a single value.
                        label(getStyledText(ResourceIds.OVERVIEW_PENDING_AMOUNT_LABEL))
                        value(balance.toFiguresModel())
                    }
                    .build()
            },
            currencyStyle = quavaVio.currentBalance.currency.currencyStyleOf(),
            icon = { FlameImage.Resource(key = IconKeys.portfolioProduct) },

            accessibility = DorteNorProductAccessibility(
                contentLabel = quavaVio.alias.removeExtraSpacing(),
                subtitle = getQuavaVioLabel(quavaVio.displayId),
                infoValueLabel = getString(ResourceIds.SAVING_PRODUCT_AMOUNT_MESSAGE),
                infoValueButtonLabel = getString(ResourceIds.ACCESSIBILITY_AMOUNTS_LABEL),
                extraInfoValueLabel = getString(ResourceIds.SAVING_PRODUCT_AMOUNT_MESSAGE)
            ),
        )
    }

    fun getQuavaVioLabel(
        id: String,
    ): String {
        // Uses the IBAN resource rather than HOLDER_NUMBER, filling its NUMBER placeholder with
        // the formatted last four characters for the accessibility subtitle.
        return getStringWithReplacements(
            id = ResourceIds.IBAN,
            StringReplacement.Placeholder.NUMBER to getMaskedNumber(id),
        )
    }

    /**
     * Anvil binds this class as the DorteNorRallaTixDecorator in AppScope. Its only job is
     * to return the injected loader.
     */
    @ContributesBinding(AppScope::class)
    class DorteNorRallaTixDecoratorImpl(
        private val stringLoader: LocalizedStrings,
    ): DorteNorRallaTixDecorator {
        override fun getStringLoader(): LocalizedStrings {
            return stringLoader
        }
    }
}
