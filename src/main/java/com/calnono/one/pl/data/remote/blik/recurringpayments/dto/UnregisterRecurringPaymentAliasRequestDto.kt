/*
 * Request body that identifies the alias to unregister by acquirer id, merchant id and alias, any
 * of which may be null.
 */
package com.calnono.one.pl.data.remote.blik.recurringpayments.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnregisterRecurringPaymentAliasRequestDto(
    @SerializedName("acquirerId") val acquirerId: Int?,
    @SerializedName("merchantId") val merchantId: String?,
    @SerializedName("alias") val alias: String?
)
