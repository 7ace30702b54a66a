/*
 * Pairs an account id with a ChannelAccessAgreementInformationUserPrefDTO; both default to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class AccountUserPrefDTO(
    val accountId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
)
