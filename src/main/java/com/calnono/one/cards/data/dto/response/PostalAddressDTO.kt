/*
 * Response model that carries a postal address as one unstructured full-address string.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class PostalAddressDTO(
    val fullAddress: String
)
