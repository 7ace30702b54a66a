/*
 * Postal address fields; with no @SerializedName, each property name doubles as its serialized
 * key, which @Keep preserves.
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep

@Keep
data class AddressDTO(
    val name: String,
    val city: String,
    val street: String,
    val propertyNo: String,
    val zip: String,
    val countryCode: String,
    val countryCodeISO: String,
    val country: String,
    val voivodship: String
)
