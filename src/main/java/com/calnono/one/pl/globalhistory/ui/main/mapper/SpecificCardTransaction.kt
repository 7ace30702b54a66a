/*
 * Lists two card transaction type codes, each holding its own code as transactionType.
 */
package com.calnono.one.pl.globalhistory.ui.main.mapper

enum class SpecificCardTransaction(val transactionType: String) {
    PAYMTPYMT(
        transactionType = "PAYMTPYMT"
    ),
    CRADJK123(
        transactionType = "CRADJK123"
    )
}
