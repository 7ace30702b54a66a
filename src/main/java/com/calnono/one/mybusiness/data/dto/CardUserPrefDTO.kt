/*
 * Links a card ID to its channel access agreement preferences; either may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardUserPrefDTO(
    val cardId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null
)
