/*
 * Account details read by Gson; owner, currency code and both VAT flags are nullable, while
 * number, branch and the numeric currency are not.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class InternalBankAccountOwnerDTO(
    @c_2("number") val number: String,
    @c_2("owner") val owner: OwnerDTO?,
    @c_2("branch") val branch: BranchDTO,
    @c_2("currency") val currency: Int,
    @c_2("currencyCode") val currencyCode: String?,
    @c_2("isVat") val isVat: Boolean?,
    @c_2("hasVat") val hasVat: Boolean?
)
