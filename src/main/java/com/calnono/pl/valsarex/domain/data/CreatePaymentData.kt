/*
 * Serializable payment request bundling credit and debit account and amount objects with user,
 * shop and transfer fields.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CreatePaymentData (
    val blockFundsFlag: Int,
    val creditAccountData: CreditAccountData,
    val creditAmountData: CreditAmountData,
    val debitAccountData: DebitAccountData,
    val debitAmountData: DebitAmountData,
    val securityLevel: Int,
    val shopId: Int,
    val title: String,
    val transferType: String,
    val type: String,
    val userId: Int,
    val valueDate: String,
    val paymentParameters: String,
    val userHasDefaultAccount: Boolean,
    val ownerId: String?
): Serializable
