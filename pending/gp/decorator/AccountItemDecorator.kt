/*
 * Builds a product-card model for an account from a GpAccountModel. The model holds the alias as
 * title, a masked account number as subtitle, a balance label with figures, an icon and spoken
 * accessibility texts. All logic sits in default methods, so AccountItemDecoratorImpl only
 * supplies the binding. The masking and string lookups come from the inherited
 * DorteNorTextDecorator helpers.
 */
package gp.decorator

import accessibility.plainToAnnotatedString
import gp.model.GpAccountModel
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import dortenor.DorteNorProductAccessibility
import dortenor.DorteNorProductModel
import com.calnono.flame.components.view.v2.product.ProductCardValueBuilder
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.LegacyConfig
import injection.config.AppScope
import app.ids3.IconKeys
import strings.CoreStrings
import app.common.view.currencyStyleOf
import app.common.view.toFiguresModel
import app.ui.wrapper.FlameImage

/**
 * Decorates accounts into DorteNorProductModel using default methods. The text helpers come from
 * DorteNorTextDecorator.
 */
interface AccountItemDecorator : DorteNorTextDecorator {
    /**
     * Read on every decorateAccount call. When isEnabled() is true the card shows realBalance,
     * otherwise it shows currentBalance.
     */
    val settings: LegacyConfig

    /**
     * Builds the spoken form of the account number by putting getMaskedNumber(id) into the NUMBER
     * placeholder of account_number_description. It is used as the subtitle's content description.
     */
    fun formatText(id: String): String {
        return getStringWithReplacements(
            CoreStrings.account_number_description,
            StringReplacement.Placeholder.NUMBER to getMaskedNumber(id),
        )
    }

    fun decorateAccount(account: GpAccountModel): DorteNorProductModel {
        // Either balance may be null, and then both the figures and amountCurrencySymbol are null
        // rather than failing.
        val balance = if (settings.isEnabled()) {
            account.realBalance
        } else {
            account.currentBalance
        }

        return DorteNorProductModel(
            id = account.id,
            basketType = CoreBasketTypeModel.ACCOUNT,
            title = account.alias.plainToAnnotatedString(),
            subtitle = buildAnnotatedTitle(account.displayId),
            infoValue = ProductCardValueBuilder().apply {
                // Savings accounts get a different label string. The same isSavingsAccount flag
                // also picks the icon and the image description below.
                label(
                    buildAnnotatedLabel(
                        if (account.isSavingsAccount) CoreStrings.savings_account_balance_label else CoreStrings.account_balance_label
                    )
                )
                figures(balance?.toFiguresModel())
            }.build(),
            image = {
                if (account.isSavingsAccount) {
                    // Only the savings icon is tinted, using the primary decision colour taken
                    // from the lambda's argument. The plain account icon keeps its own colours.
                    FlameImage.Resource(resId = IconKeys.savingsAccount)
                        .withColorFilter(ColorFilter.tint(it.decisionColors.primary()))
                } else {
                    FlameImage.Resource(resId = IconKeys.account)
                }
            },
            amountCurrencySymbol = balance?.currency?.currencyStyleOf(),
            accessibility = DorteNorProductAccessibility(
                contentDescription = account.alias.removeExtraSpacing(),
                subtitleContentDescription = formatText(account.displayId),
                discreteModeContentDescription = getString(CoreStrings.ok),
                infoValueDiscreteModeContentDescription = getString(CoreStrings.ok),
                imageContentDescription = getString(
                    if (account.isSavingsAccount) CoreStrings.bwe_imagen_cuenta_remunerada_a11y else CoreStrings.bwe_imagen_cuenta_a11y
                ),
            )
        )
    }

    /**
     * The subtitle is the styled masked form of displayId, not of the account id.
     */
    fun buildAnnotatedTitle(id: String): AnnotatedString {
        return getMaskedStyledText(id)
    }

    /**
     * Binds this empty class as the AccountItemDecorator implementation in AppScope, so it
     * inherits every default method unchanged.
     */
    @ContributesBinding(AppScope::class)
    class AccountItemDecoratorImpl() : AccountItemDecorator
}
