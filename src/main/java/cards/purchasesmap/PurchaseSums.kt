/*
 * Adds up every purchase amount as a Float, and an empty list returns 0.
 */
package cards.purchasesmap

import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem

internal fun List<CardPurchaseMarkerItem>.totalAmount(): Float {
    var sum = 0f
    // Each BigDecimal is turned into a Float before adding, so very large or very precise amounts
    // lose digits.
    for (it in this) sum += it.amount.value.toFloat()
    return sum
}
