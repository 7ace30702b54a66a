/*
 * Links one pension contract id to its channel access agreement preferences; either may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentPensionContractUserPrefDTO(
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
    val investmentPensionContractId: String? = null
)
