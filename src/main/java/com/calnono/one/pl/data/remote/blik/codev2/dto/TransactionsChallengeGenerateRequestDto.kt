/*
 * Bundles an amount as BigDecimal, which keeps exact decimal digits, with a merchant id and a time
 * string.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TransactionsChallengeGenerateRequestDto(
    val amount: BigDecimal,
    val merchantId: String,
    val time: String
)
