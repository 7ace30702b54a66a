/*
 * Pairs a card id with its channel access agreement information.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardDTO(
    val cardId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationDTO? = null
)
