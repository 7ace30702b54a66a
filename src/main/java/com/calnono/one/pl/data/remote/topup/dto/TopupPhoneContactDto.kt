/*
 * Pairs a name with a phone string, declaring no JSON key annotations.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep

@Keep
data class TopupPhoneContactDto(
    val name: String,
    val phone: String
)
