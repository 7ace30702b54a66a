/*
 * Groups a phone number object with an email string for one contact.
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep

@Keep
data class ContactDataDTO(
    val phoneNo: PhoneNoDTO,
    val email: String
)
