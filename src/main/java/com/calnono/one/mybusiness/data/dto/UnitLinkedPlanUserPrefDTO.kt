/*
 * Pairs ChannelAccessAgreementInformationUserPrefDTO with a plan identifier; both fields default
 * to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class UnitLinkedPlanUserPrefDTO(
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
    val unitLinkedId: String? = null
)
