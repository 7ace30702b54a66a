/*
 * Body that confirms a device registration: a numeric PIN software token id, a numeric timestamp
 * and the second-factor answer, serialized by Gson.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RegisterDeviceConfirmationRequestDTO(
    @c_2("pinSoftwareTokenId")
    val pinSoftwareTokenId: Long,
    @c_2("timestamp")
    val timestamp: Long,
    @c_2("secondFactorResponse")
    val secondFactorResponse: SecondFactorResponseDTO
)
