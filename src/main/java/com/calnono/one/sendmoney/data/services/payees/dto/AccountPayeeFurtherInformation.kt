/*
 * Groups three intermediate agents of a payee account (general, destination and source), each an
 * IntermediateAgentOmniDTO that Gson fills from its own JSON key.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountPayeeFurtherInformation(
    @SerializedName("intermediateAgent")
    val intermediateAgent: IntermediateAgentOmniDTO,
    @SerializedName("intermediateDestinationAgent")
    val intermediateDestinationAgent: IntermediateAgentOmniDTO,
    @SerializedName("intermediateSourceAgent")
    val intermediateSourceAgent: IntermediateAgentOmniDTO)
