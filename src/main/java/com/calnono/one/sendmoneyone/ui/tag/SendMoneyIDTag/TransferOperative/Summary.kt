/*
 * Identifiers for the transfer summary: sender, amount, recipient, type, date, PDF and image, then
 * exchange and fee details.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class Summary(val screenTag: String) {
    SENDER("sender"),
    AMOUNT("amount"),
    RECIPIENT("recipient"),
    TYPE("type"),
    PDF("pdf"),
    IMG("image"),
    DATE("date"),
    DETAIL_EXCHANGE("detail_exchange"),
    DETAIL_CONVERSION("detail_conversion"),
    /**
     * From here on, strings take the sendMoney_label_ form instead of the short lowercase words
     * above.
     */
    EXCHANGE_RATE("sendMoney_label_exchangeRateNonEuro"),
    AMOUNT_REC("sendMoney_label_amountReceivedRecipient"),
    PAYMENT_FEES("sendMoney_label_paymentFees"),
    PAYMENT_COST("sendMoney_label_paymentCost"),
    BANK_ADDITIONAL_FEES("sendMoney_label_correspondentBank")
}
