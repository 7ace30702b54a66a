/*
 * Identifiers for the new regular transfer sheet, its options list and the external and internal
 * transfer options.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class RegularSheet(val tag: String) {
    SHEET_LABEL("sendMoney_label_newRegularTransfer"),
    OPTIONS_PREFIX("optionsList"),
    OPTION_EXTERNAL_TRANSFER("_externalTransfer"),
    OPTION_INTERNAL_TRANSFER("_internalTransfer");
}
