/*
 * Pairs each favourite detail field with two strings, labelTag and descriptionTag, so one constant
 * carries both identifiers for that field.
 */
package com.calnono.one.sendmoneyone.ui.tag

/**
 * Both properties are constructor vals, so every constant must pass two strings in this order: the
 * label tag first, the description tag second.
 */
enum class LabelDescriptionTag(val labelTag: String, val descriptionTag: String) {
    ALIAS("onePay_label_alias", "detailContactLabelAlias"),
    HOLDER("favoriteRecipients_label_holder", "detailContactLabelHolder"),
    CURRENCY("favoriteRecipient_label_currency", "detailContactLabelCurrency"),
    BIC_SWIFT_TAG("favoriteRecipients_label_bicSwift", "detailContactLabelBicSwift"),
    BANK_NAME("favoriteRecipient_label_nameBank", "detailContactLabelRecipientBankName"),
    BANK_ADDRESS("favoriteRecipient_label_nameBank", "detailContactLabelRecipientBankName")
}
