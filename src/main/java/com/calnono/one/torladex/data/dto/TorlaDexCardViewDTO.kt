/*
 * Names one card in a view by bank id, card id and channel access agreement data, and any of these
 * may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexCardViewDTO(
    @SerializedName("bankId")
    val bankId: String?,
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("channelAccessAgreementInformation")
    val channelAccessInfo: TorlaDexChannelAccessAgreementInfoDTO?,
)
