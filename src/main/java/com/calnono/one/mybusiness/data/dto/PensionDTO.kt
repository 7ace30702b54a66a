/*
 * Links a pension id to its channel access agreement information; both are optional.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class PensionDTO(
    val pensionId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationDTO? = null
)
