/*
 * Holds a nullable portfolio id and its channel access agreement preferences, both null by
 * default.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class PortfolioUserPrefDTO(
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
    val portfolioId: String? = null
)
