/*
 * Lists account kinds; each constant's value string matches its own name exactly.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class AccountType(val value: String) {
    PERSONAL("PERSONAL"),
    AVISTA("AVISTA"),
    CURRENCY("CURRENCY"),
    CREDIT_CARD("CREDIT_CARD"),
    VAT("VAT"),
    PASSIVE("PASSIVE"),
    SAVINGS("SAVINGS"),
    TERM("TERM"),
    OTHER("OTHER");

    companion object
}
