/*
 * Maps two debit account kinds to the string values SWITCH and TRANSFER.
 */
package com.calnono.one.pl.sendmoney.domain.model

enum class SendMoneyOperativeAccountModelType(val value: String){
    DEBIT_SWITCHES("SWITCH"),
    DEBIT_TRANSFER("TRANSFER")
}
