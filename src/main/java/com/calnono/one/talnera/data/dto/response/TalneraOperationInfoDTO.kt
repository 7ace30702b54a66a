/*
 * Gson response model holding one optional icon, which stays null when the response omits it.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TalneraOperationInfoDTO(
    @SerializedName("icon")
    val icon: TalneraOperationDetailIconDTO?
)
