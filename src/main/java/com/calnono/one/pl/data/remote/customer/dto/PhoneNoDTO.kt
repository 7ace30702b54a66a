/*
 * Holds a phone number as a prefix and a number, both kept as strings.
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep

@Keep
data class PhoneNoDTO(
    val prefix: String,
    val number: String
)
