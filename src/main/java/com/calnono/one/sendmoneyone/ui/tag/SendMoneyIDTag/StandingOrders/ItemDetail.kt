/*
 * Names the identifiers inside a standing order's detail view, grouped as amount, from, to,
 * transfer attributes and the more-details area with its shortcuts, each read through tag. All
 * these enums are declared in package com.calnono.one.sendmoneyone.ui.tag whatever folder holds
 * them, so another top-level type with one of their names in that package would not compile.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class ItemDetail(val tag: String) {
    /**
     * Each *_ROOT constant opens a section; the constants named after it, up to the next ROOT,
     * belong to that section.
     */
    AMOUNT_ROOT("transferDetailsAmount"),
    AMOUNT_FIGURES("figures"),
    AMOUNT_TITLE("transfer_label_amount"),
    AMOUNT_DESCRIPTION("TransferDetailsAmountDescription"),
    FROM_ROOT("transferDetailsFrom"),
    FROM_DETAILS_LABEL("transferDetailsLabelFrom"),
    FROM_DESCRIPTION("Description"),
    FROM_TITLE("sendMoney_label_from"),
    TO_ROOT("transferDetailsTo"),
    TO_TITLE("sendMoney_label_to"),
    TO_DETAILS_LABEL("transferDetailsLabelTo"),
    TO_RECIPIENTS_ACCOUNT("transferDetailsLabelRecipientsAccount"),
    TRANSFER_TYPE_ROOT("itemList_transferType"),
    TRANSFER_PERIODICITY_ROOT("itemList_periodicity"),
    TRANSFER_SEND_DATE_ROOT("itemList_sendDate"),
    TRANSFER_ISSUANCE_DATE_ROOT("itemList_issuanceDate"),
    TRANSFER_DETAILS_MORE_ROOT("TransferDetailsMoreDetails"),
    TRANSFER_DETAILS_MORE_BUTTON("oneIcnOvalButtonUp"),
    TRANSFER_DETAILS_SHORTCUT_SET("shortcutSet_transferDetails"),
    TRANSFER_DETAILS_DELETE_SHORTCUT("shortcut_delete"),
    TRANSFER_DETAILS_EDIT_SHORTCUT("shortcut_edit")
}
