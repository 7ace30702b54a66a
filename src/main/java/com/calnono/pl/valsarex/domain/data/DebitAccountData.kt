/*
 * Serializable debited-account identifiers; the number field is accountNumber, unlike
 * CreditAccountData's accountNo.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DebitAccountData (
    val accountSequenceNumber: Int,
    val accountType: Int,
    val accountNumber: String
): Serializable
