/*
 * Pairs each transaction detail action with three string identifiers: an icon name, a label key
 * and a button name.
 */
package com.calnono.one.rallatix.ui.automatictest

class RallaTixTags {
    enum class TransactionDetailActions(val icon: String, val label: String, val button: String) {
        SHARE_TRANSACTION("oneIcnShare", "generic_button_share", "oneShortcutButton_share"),
        PDF_TRANSACTION("oneIcnPDF", "transaction_buttonOption_viewPdf", "oneShortcutButton_viewPDF")
    }
}
