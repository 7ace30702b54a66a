/*
 * Pairs an account id and its type string with a nested AccountIdentification, each read by Gson
 * from the matching JSON key.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractAccountType(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("accountIdType")
    val accountIdType: String,
    @SerializedName("accountIdentification")
    val accountIdentification: AccountIdentification)
