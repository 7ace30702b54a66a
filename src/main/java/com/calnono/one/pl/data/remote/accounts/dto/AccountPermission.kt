/*
 * Lists four account permissions, each value string identical to its constant name.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep

@Keep
enum class AccountPermission(val value: String) {
    READ("READ"),
    WRITE("WRITE"),
    SIGN("SIGN"),
    SEND("SEND")
}
