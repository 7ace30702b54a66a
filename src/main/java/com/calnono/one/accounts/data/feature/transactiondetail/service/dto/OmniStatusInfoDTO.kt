/*
 * Holds a transaction's status code, description and date as raw strings, which Gson reads from
 * the statusInfo object of the transaction detail.
 */
package com.calnono.one.accounts.data.feature.transactiondetail.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OmniStatusInfoDTO(
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusDescription")
    val statusDescription: String,
    @SerializedName("statusDate")
    val statusDate: String
)
