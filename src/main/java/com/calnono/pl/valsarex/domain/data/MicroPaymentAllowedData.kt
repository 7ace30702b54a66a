/*
 * Bundles a login id, a shop id and a BigDecimal transaction amount into one Serializable value.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

@Keep
data class MicroPaymentAllowedData(
    val loginId: Int,
    val shopId: Int,
    val transactionAmount: BigDecimal
) : Serializable
