/*
 * Lists the access rights a loan may grant, each paired with its wire string.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep

@Keep
enum class LoanPermission(val value: String) {
    READ("READ"),
    WRITE("WRITE"),
    SIGN("SIGN"),
    SEND("SEND")
}
