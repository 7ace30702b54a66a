/*
 * Describes a shop by BigDecimal id, two name strings, a status, BigDecimal type and options, and
 * a mutable ArrayList of bank accounts.
 */
package com.calnono.pl.valsarex.domain.data

import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList

data class ShopInfoData(
    val id: BigDecimal,
    val customerName: String,
    val shortName: String,
    val status: String,
    val trnType: BigDecimal,
    val options: BigDecimal,
    val bankAccounts: ArrayList<BankAccountData>
) : Serializable
