/*
 * Maps a list index to the content type of the item there, and an out-of-range index throws.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

class ItemAccessor2(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    fun contentAt(index: Int): Any? = contentType(items[index])

    override fun invoke(index: Int): Any? = contentAt(index)
}
