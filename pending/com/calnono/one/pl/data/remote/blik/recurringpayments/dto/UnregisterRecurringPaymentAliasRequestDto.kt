package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep
import h5.SerializedName

/**
 * All three fields are nullable, so callers may leave any unset.
 */
@Keep
data class UnregisterRecurringPaymentAliasRequestDto(
    @SerializedName("acquirerId") val acquirerId: Int?,
    @SerializedName("merchantId") val merchantId: String?,
    @SerializedName("alias") val alias: String?
)
