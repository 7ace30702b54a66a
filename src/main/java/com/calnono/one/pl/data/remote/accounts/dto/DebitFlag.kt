/*
 * Two-state marker, DEBIT or CREDIT, that carries no value string, unlike the other enums here.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep

@Keep
enum class DebitFlag {
    DEBIT, CREDIT
}
