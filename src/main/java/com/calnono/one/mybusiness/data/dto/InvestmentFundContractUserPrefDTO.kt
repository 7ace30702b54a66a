/*
 * Pairs an investment fund contract id with its channel access agreement preferences, both
 * nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentFundContractUserPrefDTO(
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
    val investmentFundContractId: String? = null
)
