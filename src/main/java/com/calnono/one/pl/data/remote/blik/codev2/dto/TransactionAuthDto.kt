/*
 * Pairs a challenge with its dataToSign string, both non-null.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class TransactionAuthDto(
    val challenge: String,
    val dataToSign: String
)
