/*
 * Address nested in the card info, read by Gson as eight string fields.
 */
package com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys equal property names; an absent key leaves that field null despite its type.
 */
@Keep
data class GooglePayCardInfoUserAddressDto(
    @c_2("address1") val address1: String,
    @c_2("address2") val address2: String,
    @c_2("countryCode") val countryCode: String,
    @c_2("locality") val locality: String,
    @c_2("administrativeArea") val administrativeArea: String,
    @c_2("name") val name: String,
    @c_2("phoneNumber") val phoneNumber: String,
    @c_2("postalCode") val postalCode: String
)
