/*
 * Pairs an account id with channel access agreement information, each defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class AccountDTO(
    val accountId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationDTO? = null,
)
