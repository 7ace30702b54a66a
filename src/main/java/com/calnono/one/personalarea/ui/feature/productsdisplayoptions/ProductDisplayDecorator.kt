/*
 * Maps a basket item's product type to a drawable icon and to a localized label that embeds the
 * product's last digits. The interface has one implementation, bound through Anvil's
 * ContributesBinding in the Singleton scope. Both of that implementation's methods delegate to
 * ProductDisplayDecoratorHelper. The helper holds two when expressions over
 * ProductDisplayBasketDomainType, with no else branch. A new value of that type therefore fails
 * compilation in both functions until it is given an icon and a label.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import app.productdisplay.options.ProductDisplayOptionBasketItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.model.productdisplayoptions.ProductDisplayBasketDomainType
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import productbasket.R

interface ProductDisplayDecorator {

    /**
     * Returns null when there is no icon for the type, which the helper does only for UNKNOWN, so
     * callers must handle a missing icon.
     */
    fun getIconRes(item: ProductDisplayOptionBasketItem) : Int?

    fun getBasketLabel(
        stringLoader: LocalizedStrings,
        item: ProductDisplayOptionBasketItem,
        lastDigits: String
    ) : String

    @Singleton
    @ContributesBinding(scope = Singleton::class)
    class ProductDisplayDecoratorImpl : ProductDisplayDecorator {

        /**
         * Passes itself to the helper, which holds the actual type-to-icon mapping.
         */
        override fun getIconRes(item: ProductDisplayOptionBasketItem): Int? =
            ProductDisplayDecoratorHelper.resolveIconRes(this, item)

        /**
         * Also delegates, so the label rules live in the helper rather than in this class.
         */
        override fun getBasketLabel(
            stringLoader: LocalizedStrings,
            item: ProductDisplayOptionBasketItem,
            lastDigits: String
        ): String =
            ProductDisplayDecoratorHelper.buildBasketLabel(this, stringLoader, item, lastDigits)

    }

    object ProductDisplayDecoratorHelper {

        /**
         * Several types share drawables, so the same icon does not identify a single product type.
         */
        fun resolveIconRes(decorator: ProductDisplayDecorator, item: ProductDisplayOptionBasketItem): Int? =
            when (item.type) {
                ProductDisplayBasketDomainType.ACCOUNT -> R.drawable.ic_basket_account_10_x_5
                ProductDisplayBasketDomainType.CARD -> R.drawable.ic_basket_card_10_x_5
                ProductDisplayBasketDomainType.SAVING_PRODUCT -> R.drawable.ic_basket_saving_10_x_5
                ProductDisplayBasketDomainType.STOCK -> R.drawable.ic_basket_stocks_10_x_5
                ProductDisplayBasketDomainType.LOAN -> R.drawable.ic_basket_loan_10_x_5
                ProductDisplayBasketDomainType.DEPOSIT -> R.drawable.ic_basket_deposit_10_x_5
                // PENSION reuses the saving-product icon instead of having one of its own.
                ProductDisplayBasketDomainType.PENSION -> R.drawable.ic_basket_saving_10_x_5
                ProductDisplayBasketDomainType.FUND -> R.drawable.ic_basket_fund_10_x_5
                ProductDisplayBasketDomainType.NOT_MANAGED_PORTFOLIO -> R.drawable.ic_basket_not_managed_10_x_5
                ProductDisplayBasketDomainType.MANAGED_PORTFOLIO -> R.drawable.ic_basket_managed_10_x_5
                // Both insurance types map to the same insurance-policies icon.
                ProductDisplayBasketDomainType.INSURANCE_SAVINGS -> R.drawable.ic_insurance_policies_10_x_5
                ProductDisplayBasketDomainType.INSURANCE_PROTECTIONS -> R.drawable.ic_insurance_policies_10_x_5
                ProductDisplayBasketDomainType.UNKNOWN -> null
            }

        /**
         * Every known type formats a resource string with lastDigits put into a placeholder and
         * turns the result into a String. UNKNOWN returns lastDigits unchanged, so there an empty
         * lastDigits gives an empty label.
         */
        fun buildBasketLabel(
            decorator: ProductDisplayDecorator,
            stringLoader: LocalizedStrings,
            item: ProductDisplayOptionBasketItem,
            lastDigits: String
        ): String = when (item.type) {

            ProductDisplayBasketDomainType.ACCOUNT ->
                stringLoader
                    .formatString(
                        ResourceIds2.product_display_options_product_type_account,
                        StringReplacement.of(StringReplacement.Placeholder.NUMBER)
                            .withText(lastDigits)
                    )
                    .toString()

            // CARD is the only type whose replacement uses the VALUE placeholder. All other types
            // use NUMBER, so the card resource and the others differ in which placeholder they
            // must contain.
            ProductDisplayBasketDomainType.CARD ->
                stringLoader.formatString(
                    ResourceIds2.product_display_options_product_type_card,
                    StringReplacement.of(StringReplacement.Placeholder.VALUE).withText(lastDigits)
                ).toString()

            // Eight types, including loan, stock and fund, all share the pension-account string.
            // For example, a LOAN item with lastDigits 1234 gets that string with 1234 put in for
            // NUMBER.
            ProductDisplayBasketDomainType.SAVING_PRODUCT,
            ProductDisplayBasketDomainType.STOCK,
            ProductDisplayBasketDomainType.LOAN,
            ProductDisplayBasketDomainType.DEPOSIT,
            ProductDisplayBasketDomainType.PENSION,
            ProductDisplayBasketDomainType.FUND,
            ProductDisplayBasketDomainType.NOT_MANAGED_PORTFOLIO,
            ProductDisplayBasketDomainType.MANAGED_PORTFOLIO ->
                stringLoader
                    .formatString(
                        ResourceIds2.product_display_options_product_type_pension_account,
                        StringReplacement.of(StringReplacement.Placeholder.NUMBER)
                            .withText(lastDigits)
                    )
                    .toString()

            // Both insurance types share one string, matching their shared icon.
            ProductDisplayBasketDomainType.INSURANCE_SAVINGS,
            ProductDisplayBasketDomainType.INSURANCE_PROTECTIONS -> stringLoader.formatString(
                ResourceIds2.product_display_options_product_type_insurance,
                StringReplacement.of(StringReplacement.Placeholder.NUMBER).withText(lastDigits)
            ).toString()

            // Falls back to the bare digits, with no localized wording around them.
            ProductDisplayBasketDomainType.UNKNOWN -> lastDigits
        }
    }
}
