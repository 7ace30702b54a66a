/*
 * Links a policy id to channel access agreement settings, both nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsurancePolicyUserPrefDTO(
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
    val insurancePolicyId: String? = null,
)
