/*
 * Gathers the source and destination accounts, recipient, BigDecimal amount and title into one
 * serializable form.
 */
package com.calnono.one.pl.blik.domain.model.phonetransferv2

import java.io.Serializable
import java.math.BigDecimal

data class BlikFormModel(
    val sourceAccount: BlikSourceAccountModel,
    val destinationAccount: BlikDestinationAccountModel,
    val recipient: String,
    val amount: BigDecimal,
    val title: String,
    val challenge: String? = null
): Serializable
