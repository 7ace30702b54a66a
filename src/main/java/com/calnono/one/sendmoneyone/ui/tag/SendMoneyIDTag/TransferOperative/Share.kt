/*
 * Identifiers for two share items, bank fees and transfer arrival, read through screenTag.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class Share(val screenTag: String) {
    FEESBANK("share_item_feesBank"),
    TRANSFER_INTER_ARRIVES("share_item_transferInterArrives")
}
