/*
 * Holds one serializable contact: its id, display name and phone number, and a flag for whether it
 * has BLIK.
 */
package com.calnono.one.pl.blik.domain.model.phonetransferv2

import com.calnono.one.pl.domain.contacts.PhoneNumber
import java.io.Serializable

data class BlikContactModel(
    val id: Long,
    val displayName: String,
    val phoneNumber: PhoneNumber,
    val hasBlik: Boolean
): Serializable
