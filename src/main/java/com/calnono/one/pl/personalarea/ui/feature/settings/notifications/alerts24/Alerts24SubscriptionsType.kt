/*
 * Lists the Alerts24 subscription categories, each with a header string resource and an isProduct
 * flag. The flag defaults to true and is false only for online banking and FX. fromProductItem
 * maps an item from alerts24.sections.ProductItem, imported under an alias, to its category.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24

import androidx.annotation.StringRes
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType
import alerts24.sections.ProductItem as Alerts24ProductItem
import resources.ResourceIds

enum class Alerts24SubscriptionsType(
    @StringRes val headerTitleRes: Int,
    val isProduct: Boolean = true
) {
    ACCOUNT_AND_CARDS(
        headerTitleRes = ResourceIds.accountsAndCardsTitle
    ),
    SAVINGS_ACCOUNT(
        headerTitleRes = ResourceIds.savingsAccountTitle
    ),
    CREDIT_CARD(
        headerTitleRes = ResourceIds.creditCardTitle
    ),
    ONLINE_BANKING_AND_APP(
        headerTitleRes = ResourceIds.onlineBankingAndAppTitle,
        isProduct = false
    ),
    FX_EXCHANGE(
        headerTitleRes = ResourceIds.fxExchangeTitle,
        isProduct = false
    );

    companion object {
        fun fromProductItem(productItem: Alerts24ProductItem): Alerts24SubscriptionsType {
            // Any item subtype not listed here falls back to ACCOUNT_AND_CARDS.
            return when (productItem) {
                is Alerts24ProductItem.AccountItem -> ACCOUNT_AND_CARDS
                is Alerts24ProductItem.SavingItem -> SAVINGS_ACCOUNT
                is Alerts24ProductItem.CreditCardItem -> CREDIT_CARD
                is Alerts24ProductItem.OtherItem -> {
                    // OtherItem is split only by its type. FX gives FX_EXCHANGE, and every other
                    // type, such as ONLINE_BANKING, gives ONLINE_BANKING_AND_APP.
                    if (productItem.type == Alerts24SubscriptionsNonProductType.FX) {
                        FX_EXCHANGE
                    } else {
                        ONLINE_BANKING_AND_APP
                    }
                }
                else -> ACCOUNT_AND_CARDS
            }
        }
    }
}
