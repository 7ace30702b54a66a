/*
 * Lists debit and credit, each paired with a lowercase value string.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class AccountDetailsTransactionMask(
    val value: String
){
    DEBIT("debit"),

    CREDIT("credit");

    companion object
}
