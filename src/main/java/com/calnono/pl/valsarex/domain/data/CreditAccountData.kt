/*
 * Serializable description of the credited account: name, number, sequence number and integer type
 * code.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CreditAccountData (
    val accountName: String,
    val accountNo: String,
    val accountSequenceNumber: Int,
    val accountType: Int
): Serializable
