/*
 * Turns a GpFundModel into the DorteNorProductModel shown as a fund product card, with the FUND
 * basket type and the bank-accounts icon. decorateFund builds the title, subtitle and
 * accessibility texts from the fund's alias and displayId through the text helpers of
 * DorteNorTextDecorator, which read from stringLoader. The amount line and currency style appear
 * only when the fund has an amount. FundDecoratorImpl is the injected implementation and supplies
 * the amount label through amountLabelId.
 */
package gp.decorator

import androidx.annotation.StringRes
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
import gp.model.GpFundModel
import javax.inject.Inject

/**
 * Builds the product card model for a fund. Implementations must supply amountLabelId; the text
 * helpers come from DorteNorTextDecorator.
 */
interface DorteNorFundsDecorator : DorteNorTextDecorator {

    /**
     * The alias feeds the visible title and, with extra spacing removed, the content description;
     * displayId feeds both the visible subtitle and its spoken form.
     */
    fun decorateFund(fund: GpFundModel): DorteNorProductModel {
        return DorteNorProductModel(
            id = fund.id,
            basketType = CoreBasketTypeModel.FUND,
            title = fund.alias.plainToAnnotatedString(),
            subtitle = getAnnotatedAlias(fund.displayId),
            accessibility = DorteNorProductAccessibility(
                contentDescription = fund.alias.removeExtraSpacing(),
                subtitleContentDescription = getLocalizedText(fund.displayId),
                discreteModeContentDescription = getString(ResourceIds.gp_label_product_list_discrete_mode),
                infoValueDiscreteModeContentDescription = getString(ResourceIds.gp_label_product_list_discrete_mode),
                imageContentDescription = getString(ResourceIds.gp_icon_content_description)
            ),
            image = { FlameImage.Resource(IconKeys.bank_accounts_icon) },
            infoValue = fund.amount?.let { amount ->
                ProductCardValueBuilder().apply {
                    // The label is read through amountLabelId, so an implementation can change it
                    // without touching this method; with FundDecoratorImpl it resolves to
                    // gp_label_amount_fund.
                    text = getStyledText(amountLabelId)
                    data = amount.toFiguresModel()
                }.build()
            },
            currencyStyle = fund.amount?.currency?.currencyStyleOf()
        )
    }

    @get:StringRes
    val amountLabelId: Int

    fun getAnnotatedAlias(id: String): AnnotatedString {
        return getMaskedStyledText(id)
    }

    /**
     * Puts the result of getMaskedNumber for the id into the NUMBER placeholder of
     * general_number_replacement, giving the spoken subtitle, while getAnnotatedAlias gives the
     * visible one.
     */
    fun getLocalizedText(id: String): String {
        return getStringWithReplacements(
            ResourceIds.general_number_replacement,
            StringReplacement.Placeholder.NUMBER to getMaskedNumber(id)
        )
    }

    /**
     * Bound in AppScope as the DorteNorFundsDecorator implementation.
     */
    @ContributesBinding(AppScope::class)
    class FundDecoratorImpl @Inject constructor(override val stringLoader: LocalizedStrings) : DorteNorFundsDecorator {
        override val amountLabelId: Int
            get() = ResourceIds.gp_label_amount_fund
    }
}
