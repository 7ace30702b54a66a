/*
 * Gson payer payload where account is required, while payerId, agent, person and organization may
 * each be null.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.calnono.one.sendmoney.data.services.standingorders.dto.OmniAccountDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Person and organization nest name wrappers from this package.
 */
@Keep
data class OmniPayerDTO(
    @c_2("payerId") val payerId: String?,
    @c_2("agent") val agent: OmniAgentDTO?,
    @c_2("person") val person: OmniPersonDTO?,
    @c_2("organization") val organization: OmniPayerOrganizationDTO?,
    @c_2("account") val account: OmniAccountDTO
)
