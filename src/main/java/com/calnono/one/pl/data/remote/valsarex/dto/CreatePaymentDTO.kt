/*
 * Describes a payment as JSON: scalar fields plus four nested objects for the credit and debit
 * account and amount, each under its own key. Only ownerId may be null.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keeps the class and its fields from being stripped or renamed in a shrunk build, since Gson
 * finds fields by reflection.
 */
@Keep
data class CreatePaymentDTO(
    @c_2("blockFundsFlag")
    val blockFundsFlag: Long,
    @c_2("creditAccountData")
    val creditAccountData: CreditAccountDTO,
    @c_2("creditAmountData")
    val creditAmountData: CreditAmountDTO,
    @c_2("debitAccountData")
    val debitAccountData: DebitAccountDTO,
    @c_2("debitAmountData")
    val debitAmountData: DebitAmountDTO,
    @c_2("securityLevel")
    val securityLevel: Long,
    @c_2("shopId")
    val shopId: Long,
    @c_2("title")
    val title: String,
    @c_2("transferType")
    val transferType: String,
    @c_2("type")
    val type: String,
    @c_2("userId")
    val userId: Long,
    @c_2("valueDate")
    val valueDate: String,
    @c_2("ownerId")
    val ownerId: String?
)
