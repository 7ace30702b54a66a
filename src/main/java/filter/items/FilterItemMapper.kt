/*
 * Converts between history filter products and filter items in both directions.
 */
package filter.items

import app.globalhistory.GlobalHistoryFilterProduct

/**
 * The product's id becomes uniqueId and its accountNumber becomes id. drawableId is always null.
 */
fun GlobalHistoryFilterProduct.toFilterItem() =
    FilterItem(
        uniqueId = id,
        id = accountNumber,
        name = name,
        isSelected = selected,
        drawableId = null,
        logoUrl = logoUrl
    )

/**
 * Reverses the swap, so a round trip keeps both identifiers.
 */
fun FilterItem.toDomainItem() =
    GlobalHistoryFilterProduct(
        id = uniqueId,
        name = name,
        accountNumber = id,
        logoUrl = logoUrl,
        selected = isSelected
    )
