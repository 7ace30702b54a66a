/*
 * Identifies one account by bank id and account id, and carries its channel agreement data, as
 * Gson reads it.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class TorlaDexAccountViewDTO(
    @c_2("bankId")
    val bankId: String,
    @c_2("accountId")
    val accountId: String,
    @c_2("channelAccessAgreementInformation")
    val channelAccessInfo: TorlaDexChannelAccessAgreementInfoDTO
)
