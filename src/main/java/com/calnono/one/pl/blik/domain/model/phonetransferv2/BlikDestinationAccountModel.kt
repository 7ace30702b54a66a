/*
 * Describes a transfer target by IBAN and phone-number alias, with a flag for whether the account
 * is internal.
 */
package com.calnono.one.pl.blik.domain.model.phonetransferv2

import com.calnono.one.pl.domain.contacts.PhoneNumber
import java.io.Serializable

data class BlikDestinationAccountModel(
    val iban: String,
    val isInternal: Boolean,
    val alias: PhoneNumber
): Serializable
