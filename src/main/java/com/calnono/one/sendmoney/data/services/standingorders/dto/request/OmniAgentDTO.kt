/*
 * Groups an agent's code and name with its full address and an optional account for Gson mapping.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.sendmoney.data.services.standingorders.dto.OmniAccountDTO

/**
 * Only account may be left out when built in Kotlin, and then it is null.
 */
@Keep
data class OmniAgentDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: OmniAddressDTO,
    @SerializedName("account")
    val account: OmniAccountDTO? = null
)
