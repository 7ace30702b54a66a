/*
 * Serializable snapshot of one account; name and currency are required, the balance, percentage
 * and last-transaction fields may be null.
 */
package com.calnono.one.pl.braravio.domain.model

import java.io.Serializable
import java.math.BigDecimal

data class BraraVioSingleAccountModel(
    val accountName: String,
    val accountBalance: BigDecimal?,
    val accountPercentage: BigDecimal?,
    val lastTransactionName: String?,
    val lastTransactionAmount: BigDecimal?,
    val accountCurrency: String
) : Serializable
