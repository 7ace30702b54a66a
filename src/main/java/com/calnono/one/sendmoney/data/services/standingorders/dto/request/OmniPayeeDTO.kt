/*
 * Gson payee payload in which name is the only non-null field, while account, agent, organization,
 * person and payeeId may each be null.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.calnono.one.sendmoney.data.services.standingorders.dto.OmniAccountDTO
import com.calnono.one.sendmoney.data.services.standingorders.dto.OmniPersonClassDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Organization and person both use OmniPersonClassDTO, unlike the payer side.
 */
@Keep
data class OmniPayeeDTO(
    @c_2("name") val name: String,
    @c_2("account") val account: OmniAccountDTO?,
    @c_2("agent") val agent: OmniAgentDTO?,
    @c_2("organization") val organization: OmniPersonClassDTO?,
    @c_2("person") val person: OmniPersonClassDTO?,
    @c_2("payeeId") val payeeId: String?
)
