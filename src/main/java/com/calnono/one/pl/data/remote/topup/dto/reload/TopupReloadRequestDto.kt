/*
 * Gson request body for a top-up reload, carrying an operator id, an msisdn string and a
 * whole-number reload amount.
 */
package com.calnono.one.pl.data.remote.topup.dto.reload

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopupReloadRequestDto(
    @SerializedName("idOperator")
    val idOperator: Long,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("reloadAmount")
    val reloadAmount: Int
)
