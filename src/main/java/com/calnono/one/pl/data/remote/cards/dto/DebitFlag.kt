/*
 * Two-value enum that Gson fills from the "debitFlag" key of card history entries.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep

@Keep
enum class DebitFlag {
    DEBIT, CREDIT
}
