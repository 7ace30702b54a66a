/*
 * Describes a payee's agent as a nested agent address plus an identifier string and a name string.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayeeAgent(
    @SerializedName("addressAgent")
    val addressAgent: AddressAgent,
    @SerializedName("agent")
    val agent: String,
    @SerializedName("agentName")
    val agentName: String
)
