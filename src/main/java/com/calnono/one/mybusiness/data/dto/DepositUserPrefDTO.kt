/*
 * Pairs an optional deposit id with an optional agreement-information preference object; both
 * default to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class DepositUserPrefDTO(
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
    val depositId: String? = null
)
