/*
 * Content-type function that returns null for every item, so all items share one type.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

object ContentTypeNone : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
