/*
 * Lists the kinds of payer identification a DefinedPayerDTO can carry.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

/**
 * Gson matches JSON strings to constant names, not to value, and turns an unrecognised string into
 * null.
 */
@Keep
enum class DefinedPayerIdType(val value: String) {
    NATIONAL_IDENTITY_CARD("NATIONAL_IDENTITY_CARD"),
    PASSPORT("PASSPORT"),
    OTHER("OTHER"),
    SOCIAL_SECURITY_NUMBER("SOCIAL_SECURITY_NUMBER"),
    TAXPAYER_IDENTIFICATION_NUMBER("TAXPAYER_IDENTIFICATION_NUMBER"),
    NATIONAL_BUSINESS_REGISTRY_NUMBER("NATIONAL_BUSINESS_REGISTRY_NUMBER"),
    CLOSED("CLOSED")
}
