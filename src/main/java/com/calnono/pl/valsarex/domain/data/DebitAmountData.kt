/*
 * Wraps one BigDecimal debit amount in a Serializable value that @Keep protects from code
 * shrinking.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

@Keep
data class DebitAmountData(
    val amount: BigDecimal
) : Serializable
