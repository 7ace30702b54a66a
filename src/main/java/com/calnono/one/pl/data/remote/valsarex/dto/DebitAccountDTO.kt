/*
 * Describes the paying account, nested under debitAccountData in CreatePaymentDTO.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The account is given only by a sequence number and a type.
 */
@Keep
data class DebitAccountDTO(
    @c_2("accountSequenceNumber")
    val accountSequenceNumber: Long,
    @c_2("accountType")
    val accountType: Long
)
