/*
 * Immutable record of customer address and contact details, in which every field is a non-null
 * String.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming the class and its fields.
 */
@Keep
data class PackageCustomerAddressDataDTO(
    val baseAddress: String,
    val city: String,
    val customerName: String,
    val email: String,
    val faxNumber: String,
    val gsmNumber: String,
    val houseFlatNumber: String,
    val phoneNumber: String,
    val smsNumber: String,
    val street: String,
    val zipCode: String
)
