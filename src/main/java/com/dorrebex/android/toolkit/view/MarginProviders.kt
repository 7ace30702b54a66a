/*
 * Factories for ItemMarginProvider lambdas that pick a margin from an item's index and the item
 * count, giving the first or last item a different value from the rest.
 */
package com.dorrebex.android.toolkit.view

fun forLast(margin: Int): ItemMarginProvider {
    return forLast(margin, 0)
}

fun forLast(lastItemMargin: Int, otherItemsMargin: Int): ItemMarginProvider {
    // With count 5, only index 4 gets lastItemMargin; with count 0 no index matches, so every call
    // returns otherItemsMargin.
    return ItemMarginProvider { index, count ->
        if (index == count - 1) lastItemMargin else otherItemsMargin
    }
}

fun forFirst(firstItemMarginInPixels: Int, otherItemsMarginInPixels: Int): ItemMarginProvider {
    return ItemMarginProvider { index, _ ->
        if (index == 0) firstItemMarginInPixels else otherItemsMarginInPixels
    }
}

/**
 * Index 0 gets 0 and every later index gets the margin; forNonLast below does the same for the
 * last index.
 */
fun forNonFirst(otherItemsMarginInPixels: Int): ItemMarginProvider {
    return forFirst(0, otherItemsMarginInPixels)
}

fun forNonLast(margin: Int): ItemMarginProvider {
    return forLast(0, margin)
}

fun from(margin: Int): ItemMarginProvider {
    return if (margin == 0) zero() else ItemMarginProvider { _, _ -> margin }
}

fun zero(): ItemMarginProvider {
    return ItemMarginProvider { _, _ -> 0 }
}
