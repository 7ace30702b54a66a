/*
 * Gson model of a bank account, its branch, currency and nested CustomerDTO.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BankAccountDTO(
    @c_2("accountNo")
    val accountNo: String,
    @c_2("branchNo")
    val branchNo: Long,
    @c_2("branchName")
    val branchName: String,
    @c_2("type")
    val type: Long,
    @c_2("code")
    val code: Long,
    @c_2("currency")
    val currency: String,
    @c_2("currencyCode")
    val currencyCode: String,
    @c_2("customer")
    val customer: CustomerDTO,
)
