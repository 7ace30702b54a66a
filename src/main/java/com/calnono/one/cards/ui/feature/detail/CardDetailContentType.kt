/*
 * Returns the content type of the item at a given index, using the supplied function.
 */
package com.calnono.one.cards.ui.feature.detail

private class CardDetailContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
