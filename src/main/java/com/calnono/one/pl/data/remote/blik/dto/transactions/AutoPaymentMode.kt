/*
 * Enum that Gson fills by matching JSON strings exactly to the constant names.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep

@Keep
enum class AutoPaymentMode {
    A, M, O
}
