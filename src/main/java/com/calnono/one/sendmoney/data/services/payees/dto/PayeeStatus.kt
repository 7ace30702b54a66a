/*
 * Two payee states, each carrying a string equal to its constant name.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep

@Keep
enum class PayeeStatus(val value: String) {
    ACTIVE("ACTIVE"),
    CANCELLED("CANCELLED");

    companion object
}
