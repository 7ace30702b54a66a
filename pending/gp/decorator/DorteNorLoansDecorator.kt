/*
 * Turns a GpLoanModel into a DorteNorProductModel for a loan product card, with the LOAN basket
 * type, the bank-accounts icon and the loan-list discrete-mode labels. The title and subtitle come
 * from the loan's alias and displayId. The amount line and currency style appear only when the
 * loan has an amount. CymeToImpl is the injected implementation and relies on the default
 * amountLabelId.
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
import gp.model.GpLoanModel
import javax.inject.Inject

interface DorteNorLoansDecorator : DorteNorTextDecorator {

    /**
     * A null amount makes both infoValue and currencyStyle null; an amount whose currency is null
     * still gets an amount line but no currency style.
     */
    fun decorateLoan(loan: GpLoanModel): DorteNorProductModel {
        return DorteNorProductModel(
            id = loan.id,
            basketType = CoreBasketTypeModel.LOAN,
            title = loan.alias.plainToAnnotatedString(),
            subtitle = getAnnotatedAlias(loan.displayId),
            accessibility = DorteNorProductAccessibility(
                contentDescription = loan.alias.removeExtraSpacing(),
                subtitleContentDescription = getLocalizedNumber(loan.displayId),
                discreteModeContentDescription = getString(ResourceIds.gp_label_loan_list_discrete_mode),
                infoValueDiscreteModeContentDescription = getString(ResourceIds.gp_label_loan_list_discrete_mode),
                imageContentDescription = getString(ResourceIds.gp_icon_content_description)
            ),
            image = { FlameImage.Resource(IconKeys.bank_accounts_icon) },
            infoValue = loan.amount?.let { amount ->
                ProductCardValueBuilder().apply {
                    // The label is read through amountLabelId, so an implementation that overrides
                    // it changes the text, while the figures still come from
                    // amount.toFiguresModel().
                    text = getStyledText(amountLabelId)
                    data = amount.toFiguresModel()
                }.build()
            },
            currencyStyle = loan.amount?.currency?.currencyStyleOf()
        )
    }

    /**
     * Has a default getter, so CymeToImpl does not have to override it, unlike the fund
     * decorator.
     */
    @get:StringRes
    val amountLabelId: Int
        get() = ResourceIds.gp_label_amount_loan

    fun getAnnotatedAlias(id: String): AnnotatedString {
        return getMaskedStyledText(id)
    }

    /**
     * Fills the NUMBER placeholder of general_number_replacement with the result of
     * getMaskedNumber for the id; this is the spoken subtitle, while getAnnotatedAlias gives the
     * visible one.
     */
    fun getLocalizedNumber(id: String): String {
        return getStringWithReplacements(
            ResourceIds.general_number_replacement,
            StringReplacement.Placeholder.NUMBER to getMaskedNumber(id)
        )
    }

    /**
     * Bound in AppScope as the DorteNorLoansDecorator implementation.
     */
    @ContributesBinding(AppScope::class)
    class CymeToImpl @Inject constructor(override val stringLoader: LocalizedStrings) : DorteNorLoansDecorator
}
