/*
 * Gives each field of the payee creation form a fixed string identifier, read through screenTag,
 * so code refers to the constant rather than the literal.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class CreatePayee(val screenTag: String) {
    HOLDER("favoriteRecipients_label_holder"),
    IBAN("favoriteRecipients_label_holder"),
    CURRENCY("favoriteRecipient_label_currency"),
    COUNTRY("favoriteRecipient_label_currency"),
    BIC_SWIFT_TAG("favoriteRecipients_label_bicSwift"),
    BANK_NAME("favoriteRecipient_label_nameBank"),
    BANK_ADDRESS("favoriteRecipient_label_nameBank")
}
