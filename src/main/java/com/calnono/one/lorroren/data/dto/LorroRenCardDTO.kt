/*
 * Gson model for one card: identity strings plus nested identification, agreement, balance and
 * status objects.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LorroRenCardDTO(
    @SerializedName("bankId")
    val bankId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("cardIdentification")
    val cardIdentification: CardIdentificationDTO,
    @SerializedName("channelAccessAgreementInformation")
    val channelAccessAgreementInformationDTO: ChannelAccessAgreementInformationDTO,
    @SerializedName("balances")
    val balances: BalancesDTO,
    @SerializedName("statusInfo")
    val statusInfo: StatusInfoDTO
)
