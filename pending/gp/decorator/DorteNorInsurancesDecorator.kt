/*
 * Turns a GpInsuranceModel into a DorteNorProductModel for an insurance product card.
 * decorateInsurance picks the basket type from the insurance type and builds title and subtitle
 * from alias and displayId. The amount line appears only for savings insurances. Unlike the loan,
 * fund and pension decorators, the subtitle is the plain displayId, and its spoken form goes
 * through AmountFormatter instead of the masked text helpers. The card image comes from
 * getInsuranceIconId, which returns null unless an implementation overrides it;
 * InsuranceDecoratorImpl does not.
 */
package gp.decorator

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.amount.format.AmountFormatter
import app.common.view.currencyStyleOf
import app.common.view.toFiguresModel
import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.ui.wrapper.FlameImage
import accessibility.plainToAnnotatedString
import dortenor.DorteNorProductAccessibility
import dortenor.DorteNorProductModel
import com.calnono.flame.components.view.v2.product.ProductCardValueBuilder
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.gp.domain.common.model.GpInsuranceType
import com.squareup.anvil.annotations.ContributesBinding
import gp.model.GpInsuranceModel
import javax.inject.Inject
import theme.FlameTheme

interface DorteNorInsurancesDecorator : DorteNorTextDecorator {

    fun decorateInsurance(insurance: GpInsuranceModel): DorteNorProductModel {
        // This is a when expression with no else branch, so it must cover every GpInsuranceType
        // value; adding a new insurance type stops compilation here until it is mapped.
        val basketType = when (insurance.type) {
            GpInsuranceType.PROTECTION -> CoreBasketTypeModel.INSURANCE_PROTECTIONS
            GpInsuranceType.SAVING -> CoreBasketTypeModel.INSURANCE_SAVINGS
        }
        // A null icon id leaves image null, so the card is built without an image; otherwise the
        // lambda ignores the theme and returns the same resource.
        val imageFactory: (@Composable (FlameTheme) -> FlameImage)? = getInsuranceIconId(insurance)?.let { iconId ->
            { FlameImage.Resource(iconId) }
        }

        return DorteNorProductModel(
            id = insurance.id,
            basketType = basketType,
            title = insurance.alias.plainToAnnotatedString(),
            subtitle = getAnnotatedAlias(insurance.displayId),
            accessibility = DorteNorProductAccessibility(
                contentDescription = insurance.alias.removeExtraSpacing(),
                subtitleContentDescription = getLocalizedNumber(insurance.displayId),
                discreteModeContentDescription = getString(ResourceIds.gp_label_product_list_discrete_mode),
                infoValueDiscreteModeContentDescription = getString(ResourceIds.gp_label_product_list_discrete_mode)
            ),
            image = imageFactory,
            // Only savings insurances show their amount
            infoValue = insurance.amount.takeIf { insurance.type == GpInsuranceType.SAVING }?.let { amount ->
                ProductCardValueBuilder().apply {
                    // For example, a SAVING insurance with an amount gets a gp_title_investments
                    // line showing that figure. A PROTECTION insurance with an amount, or a SAVING
                    // one without one, gets a null infoValue.
                    text = getStyledText(ResourceIds.gp_title_investments)
                    data = amount.toFiguresModel()
                }.build()
            },
            currencyStyle = insurance.amount?.currency?.currencyStyleOf(),
        )
    }

    fun getInsuranceIconId(insurance: GpInsuranceModel): Int? {
        return null
    }

    fun getAnnotatedAlias(id: String): AnnotatedString {
        return id.plainToAnnotatedString()
    }

    fun getLocalizedNumber(id: String): String {
        return AmountFormatter.formatNumber(id)
    }

    /**
     * Bound in AppScope as the DorteNorInsurancesDecorator implementation.
     */
    @ContributesBinding(AppScope::class)
    class InsuranceDecoratorImpl @Inject constructor(override val stringLoader: LocalizedStrings) : DorteNorInsurancesDecorator
}
