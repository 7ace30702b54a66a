/*
 * Carries a transaction's details as strings plus an autopay flag, and is serializable and kept by
 * @Keep.
 */
package com.calnono.one.pl.valsarex.ui.crypto

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TransactionParameters(
    val subject: String,
    val transactionId: String,
    val destinationAccountId: String,
    val validUntil: String,
    val amount: String,
    val shopSignature: String,
    val mode: String,
    val isAutopay: Boolean
) : Serializable {
    // 1 when the transaction runs in "Block" mode, otherwise 0
    fun getBlockingModeFlag(): Int {
        // The match is exact and case-sensitive, so "block" or "Block " yields 0.
        return if (mode == "Block") 1 else 0
    }
}
