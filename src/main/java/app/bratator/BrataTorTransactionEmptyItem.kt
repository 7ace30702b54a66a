/*
 * Footer list item shown for an empty transaction list; it carries only an id.
 */
package app.bratator

import filteritems.FooterItem

internal data class BrataTorTransactionEmptyItem(
    override val id: String
) : FooterItem
