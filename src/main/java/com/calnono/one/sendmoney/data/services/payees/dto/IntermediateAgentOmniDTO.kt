/*
 * Models an intermediate agent: its address, agent code and name, plus the IntermediateAccount it
 * holds, each filled by Gson from the key named beside it.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntermediateAgentOmniDTO(
    @SerializedName("addressAgent")
    val addressAgent: AddressAgent,
    @SerializedName("agent")
    val agent: String,
    @SerializedName("agentName")
    val agentName: String,
    @SerializedName("intermediateAccount")
    val intermediateAccount: IntermediateAccount
)
