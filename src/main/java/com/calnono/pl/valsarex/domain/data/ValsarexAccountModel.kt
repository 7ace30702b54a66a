/*
 * Describes one account by id, name, number, BigDecimal available funds, a default flag, a
 * nullable sequence number and a type string.
 */
package com.calnono.pl.valsarex.domain.data

import java.io.Serializable
import java.math.BigDecimal

data class ValsarexAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: BigDecimal,
    val isDefault: Boolean,
    val sequenceNumber: Int?,
    val type: String
) : Serializable
