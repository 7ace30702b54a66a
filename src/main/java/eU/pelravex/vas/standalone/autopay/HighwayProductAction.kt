/*
 * Pairs a cart item with the action chosen on it. Each ActionType carries a numeric variantId.
 */
package eu.pelravex.vas.standalone.autopay

import eu.pelravex.vas.products.CartProductItem

data class HighwayProductAction(val product: CartProductItem, val action: ActionType) {

    enum class ActionType(val variantId: Long) {

        Pay(4),
        Remove(3),
        Edit(1),
        ChangePaymentMethod(2),
        RemovePaymentMethod(2),
        QRCode(0)
    }
}
