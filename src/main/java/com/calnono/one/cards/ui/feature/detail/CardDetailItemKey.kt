/*
 * Returns the key of the item at a given index, using the supplied key function.
 */
package com.calnono.one.cards.ui.feature.detail

private class CardDetailItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
