package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

/**
 * Model holding information about the customer address.
 *
 * @param baseAddress the address
 * @param city the city name
 * @param customerName the customer full name
 * @param email address email
 * @param faxNumber Phone Fax number
 * @param gsmNumber Phone mobile number
 * @param houseFlatNumber house and flat number
 * @param phoneNumber Phone number
 * @param smsNumber Phone mobile number for SMS
 * @param street the street
 * @param zipCode the zip code
 */
@Keep
internal data class PackageTransactionCustomerAddressDataDTO(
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
