/*
 * Holds a source account's name and IBAN, with a nullable type and a nullable sequenceNumber.
 */
package com.calnono.one.pl.blik.domain.model.phonetransferv2

import java.io.Serializable

data class BlikSourceAccountModel(
    val name: String,
    val iban: String,
    val type: Int?,
    val sequenceNumber: Int?
): Serializable
