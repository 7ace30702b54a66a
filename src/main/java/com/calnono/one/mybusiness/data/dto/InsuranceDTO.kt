/*
 * Pairs an optional insurance id with a nested ChannelAccessAgreementInformationDTO; both default
 * to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InsuranceDTO(
    val insuranceId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationDTO? = null
)
