/*
 * Serializable account record that nests the owner's CustomerData, itself Serializable, so the
 * whole object graph can be serialized.
 */
package com.calnono.pl.valsarex.domain.data

import java.io.Serializable
import java.math.BigDecimal

data class BankAccountData (
    val accountNo: String,
    val branchNo: BigDecimal,
    val branchName: String,
    val type: BigDecimal,
    val code: BigDecimal,
    val currency: String,
    val currencyCode: String,
    val customer: CustomerData
): Serializable
