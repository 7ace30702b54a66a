/*
 * Wraps an account's internal identification string, bound to the JSON key internalIdentification.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountIdentification(
    @SerializedName("internalIdentification")
    val internalIdentification: String)
