/*
 * Turns a GpPensionModel into a DorteNorProductModel for a pension product card, with the PENSION
 * basket type, the bank-accounts icon and the pension-list discrete-mode labels. Title and
 * subtitle come from alias and displayId through the text helpers of DorteNorTextDecorator. The
 * amount line appears only when the pension has an amount. PensionDecoratorImpl is the injected
 * implementation and overrides nothing.
 */
package gp.decorator

import androidx.compose.ui.text.AnnotatedString
import app.common.view.currencyStyleOf
import app.common.view.toFiguresModel
import injection.config.AppScope
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.ui.wrapper.FlameImage
import accessibility.plainToAnnotatedString
import dortenor.DorteNorProductAccessibility
import dortenor.DorteNorProductModel
import com.calnono.flame.components.view.v2.product.ProductCardValueBuilder
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import gp.model.GpPensionModel
import javax.inject.Inject

interface DorteNorPensionsDecorator : DorteNorTextDecorator {

    /**
     * A null amount leaves both infoValue and currencyStyle null; an amount with no currency still
     * shows the amount line but gets no currency style.
     */
    fun decoratePension(pension: GpPensionModel): DorteNorProductModel {
        return DorteNorProductModel(
            id = pension.id,
            basketType = CoreBasketTypeModel.PENSION,
            title = pension.alias.plainToAnnotatedString(),
            subtitle = getAnnotatedAlias(pension.displayId),
            accessibility = DorteNorProductAccessibility(
                contentDescription = pension.alias.removeExtraSpacing(),
                subtitleContentDescription = getLocalizedNumber(pension.displayId),
                discreteModeContentDescription = getString(ResourceIds.gp_label_pension_list_discrete_mode),
                infoValueDiscreteModeContentDescription = getString(ResourceIds.gp_label_pension_list_discrete_mode),
                imageContentDescription = getString(ResourceIds.gp_icon_content_description)
            ),
            image = { FlameImage.Resource(IconKeys.bank_accounts_icon) },
            infoValue = pension.amount?.let { amount ->
                ProductCardValueBuilder().apply {
                    // The label is fixed to gp_label_pension here, unlike the fund and loan
                    // decorators, which read it from an overridable amountLabelId.
                    text = getStyledText(ResourceIds.gp_label_pension)
                    data = amount.toFiguresModel()
                }.build()
            },
            currencyStyle = pension.amount?.currency?.currencyStyleOf()
        )
    }

    fun getAnnotatedAlias(id: String): AnnotatedString {
        return getMaskedStyledText(id)
    }

    /**
     * Has the same body as the loan and fund versions: the result of getMaskedNumber for the id
     * fills the NUMBER placeholder of general_number_replacement.
     */
    fun getLocalizedNumber(id: String): String {
        return getStringWithReplacements(
            ResourceIds.general_number_replacement,
            StringReplacement.Placeholder.NUMBER to getMaskedNumber(id)
        )
    }

    /**
     * Bound in AppScope as the DorteNorPensionsDecorator implementation.
     */
    @ContributesBinding(AppScope::class)
    class PensionDecoratorImpl @Inject constructor(override val stringLoader: LocalizedStrings) : DorteNorPensionsDecorator
}
