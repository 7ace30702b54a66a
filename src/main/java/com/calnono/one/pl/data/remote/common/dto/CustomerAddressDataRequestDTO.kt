/*
 * Carries a customer name plus an optional city, street and zip code, each of which defaults to
 * null when omitted.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerAddressDataRequestDTO(
    @SerializedName("customerName") val customerName: String,
    @SerializedName("city") val city: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null
)
