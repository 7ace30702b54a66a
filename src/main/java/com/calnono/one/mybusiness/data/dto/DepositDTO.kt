package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Data class bridge to get the deposit information from the service
 */
@Keep
data class DepositDTO(
    val depositId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationDTO? = null
)
