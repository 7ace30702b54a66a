/*
 * Pairs a contact point identifier with its non-null postal address.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class ContactPointDTO(
    val contactPointId: String,
    val postalAddress: PostalAddressDTO
)
