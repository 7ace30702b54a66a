/*
 * Gson model for a customer operation, holding a transaction code, its description and additional
 * customer information, each as a string.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerOperationOmniDTO(
    @SerializedName("transactionCode")
    val transactionCode: String,
    @SerializedName("transactionDescription")
    val transactionDescription: String,
    @SerializedName("customerAdditionalInformation")
    val customerAdditionalInformation: String,
)
