/*
 * Models product entries for alert subscriptions as a sealed hierarchy, so a when over ProductItem
 * can cover all four kinds without an else branch. Every kind passes id, title, description,
 * currency code and accessibility up to the base constructor and overrides them as vals.
 * Subclasses add data only their kind has, such as a card image and virtual PAN, or a list of
 * linked debit cards.
 */
package alerts24.sections

import alerts24.model.Alerts24ProductIdModel
import com.calnono.flame.components.view.v2.product.ProductCardAccessibility
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType

/**
 * description and currencyCode are nullable here only because OtherItem has neither. CreditCardItem,
 * AccountItem and SavingItem narrow both to non-null.
 */
sealed class ProductItem(
    open val id: Alerts24ProductIdModel,
    open val title: String,
    open val description: String?,
    open val currencyCode: String?,
    open val accessibility: ProductCardAccessibility
) {

    /**
     * Card entry whose overridden properties are handed back to the base constructor, so reading
     * them through ProductItem or CreditCardItem gives the same values.
     */
    data class CreditCardItem(
        override val id: Alerts24ProductIdModel,
        override val title: String,
        override val description: String,
        override val currencyCode: String,
        override val accessibility: ProductCardAccessibility,
        val imageUrl: String,
        val virtualPan: String,
    ) : ProductItem(id, title, description, currencyCode, accessibility)

    /**
     * relatedCards is nullable as well as a list, so callers may need to handle null and an empty
     * list as separate cases.
     */
    data class AccountItem(
        override val id: Alerts24ProductIdModel,
        override val title: String,
        override val description: String,
        override val currencyCode: String,
        override val accessibility: ProductCardAccessibility,
        val relatedCards: List<AccountDebitCardItem>?
    ) : ProductItem(id, title, description, currencyCode, accessibility)

    /**
     * Adds no fields of its own, so two SavingItems are equal exactly when their five shared
     * properties are equal.
     */
    data class SavingItem(
        override val id: Alerts24ProductIdModel,
        override val title: String,
        override val description: String,
        override val currencyCode: String,
        override val accessibility: ProductCardAccessibility,
    ) : ProductItem(id, title, description, currencyCode, accessibility)

    /**
     * OtherItem has no product id and passes Alerts24ProductIdModel.EMPTY. Its type tells such items
     * apart, not its id.
     */
    data class OtherItem(
        override val title: String,
        override val accessibility: ProductCardAccessibility,
        val type: Alerts24SubscriptionsNonProductType
    ) : ProductItem(Alerts24ProductIdModel.EMPTY, title, null, null, accessibility)
}
