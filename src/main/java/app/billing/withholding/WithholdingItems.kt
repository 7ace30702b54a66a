/*
 * Flattens withholding models into rows: a header for each distinct register date, newest first,
 * followed by that date's concept items.
 */
package app.billing.withholding

import kotlin.collections.sortedWith
import withholding.WithholdingModel

fun WithholdingModel.toWithholdingItem() =
        ConceptWithholdingItem(concept, registerDate, unregisterDate, amountWithCurrency)


fun List<WithholdingModel>.groupWithholdingsByDate() : List<WithholdingItem> {
    val list = mutableListOf<WithholdingItem>()
    // compareValues ranks null lowest, so swapping the arguments sorts dates descending with null
    // dates last. groupBy keeps that order.
    val mapItems  = sortedWith(Comparator { o1, o2 -> compareValues(o2.registerDate, o1.registerDate) })
            .groupBy {it.registerDate}

    mapItems.forEach { mapHashMap ->
        list.add(HeaderWithholdingItem(mapHashMap.key))
        mapHashMap.value.map { list.add(it.toWithholdingItem()) }
    }
    return list
}
