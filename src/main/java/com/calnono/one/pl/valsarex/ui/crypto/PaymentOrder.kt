/*
 * Serializable payment order kept by @Keep, in which only parameters is non-null and every other
 * field may be null.
 */
package com.calnono.one.pl.valsarex.ui.crypto

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PaymentOrder(
    val shopId: Long?,
    val shopName: String?,
    val parameters: TransactionParameters,
    val certificates: List<String>?,
    val maxPaymentTimeInSeconds: Int?
) : Serializable
