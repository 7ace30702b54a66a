/*
 * Serializable carrier of shop request fields; only shopReturnUrl is optional and defaults to
 * null, and trnAmount and trnType are BigDecimal.
 */
package com.calnono.pl.valsarex.domain.data

import java.io.Serializable
import java.math.BigDecimal

data class ValidateShopRequestData(
    val shopId: String,
    val shopTrnId: String,
    val shopSign: String,
    val trnAmount: BigDecimal,
    val loginId: String,
    val shopReturnUrl: String? = null,
    val trnType: BigDecimal
): Serializable
