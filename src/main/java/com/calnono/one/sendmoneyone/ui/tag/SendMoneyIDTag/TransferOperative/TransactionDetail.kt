/*
 * Identifiers for transaction detail rows such as accounts, amount, dates, cost and remitter.
 * Kotlin string equality is case-sensitive, so the capitalised Date matches only that exact
 * spelling.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class TransactionDetail(val screenTag: String) {
    SOURCE_ACCOUNT("sourceAccount"),
    DESTINATION_ACCOUNT("destinationAccount"),
    AMOUNT("amount"),
    TYPE("type"),
    SEND_DATE("sendDate"),
    DATE("Date"),
    EXECUTION_DATE("executionDate"),
    PAYMENT_COST("paymentCost"),
    BANK_IDENTIFIER("bankIdentifier"),
    IMPORT("import"),
    REMITTER("remitter")
}
