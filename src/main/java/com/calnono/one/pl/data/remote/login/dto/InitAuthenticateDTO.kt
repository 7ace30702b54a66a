/*
 * Wraps the second-factor data that Gson reads from the JSON key secondFactorData.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitAuthenticateDTO(
    @SerializedName("secondFactorData") val secondFactorDataDTO: SecondFactorDataDTO
)
