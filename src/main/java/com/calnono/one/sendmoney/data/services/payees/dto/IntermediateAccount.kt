/*
 * Describes an intermediate account as Gson reads it: an identifier string, its type string and a
 * nested AccountIdentification.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntermediateAccount(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("accountIdType")
    val accountIdType: String,
    @SerializedName("accountIdentification")
    val accountIdentification: AccountIdentification
)
