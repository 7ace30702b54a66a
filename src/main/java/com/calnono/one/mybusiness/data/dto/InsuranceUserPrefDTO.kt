/*
 * Has the same fields as InsurancePolicyUserPrefDTO: a policy id plus nullable channel access
 * settings.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsuranceUserPrefDTO(
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
    val insurancePolicyId: String? = null,
)
