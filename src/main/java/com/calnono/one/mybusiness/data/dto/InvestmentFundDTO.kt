/*
 * Identifies one investment fund and its channel access agreement information, both nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentFundDTO(
    val investmentFundId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationDTO? = null
)
