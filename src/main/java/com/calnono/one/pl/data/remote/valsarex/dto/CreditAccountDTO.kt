/*
 * Describes the account that receives a payment, nested under creditAccountData in
 * CreatePaymentDTO.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the debit side, the credit side also carries a name and an account number.
 */
@Keep
data class CreditAccountDTO(
    @c_2("accountName")
    val accountName: String,
    @c_2("accountNo")
    val accountNo: String,
    @c_2("accountSequenceNumber")
    val accountSequenceNumber: Long,
    @c_2("accountType")
    val accountType: Long
)
