/*
 * Holds one account from JSON: a bank id plus nested identification, channel agreement, balances
 * and status info objects. Only the agreement property's Kotlin name differs from its JSON key.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LorroRenAccountDTO(
    @SerializedName("bankId")
    val bankId: String,
    @SerializedName("accountIdentification")
    val accountIdentification: AccountIdentificationDTO,
    @SerializedName("channelAccessAgreementInformation")
    val channelAccessAgreementInformationDTO: ChannelAccessAgreementInformationDTO,
    @SerializedName("balances")
    val balances: BalancesDTO,
    @SerializedName("statusInfo")
    val statusInfo: StatusInfoDTO
)
