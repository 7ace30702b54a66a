/*
 * Carries a customer's full address and contact numbers under fixed JSON keys set by
 * @SerializedName. Each of the eleven fields is a non-null String with no default, so every one
 * must be supplied when the object is built in Kotlin.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerAddressDataDTO(
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("zipCode")
    val zipCode: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("houseFlatNumber")
    val houseFlatNumber: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("smsNumber")
    val smsNumber: String,
    @SerializedName("gsmNumber")
    val gsmNumber: String,
    @SerializedName("faxNumber")
    val faxNumber: String,
    @SerializedName("baseAddress")
    val baseAddress: String
)
