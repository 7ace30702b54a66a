/*
 * Request body that Gson serializes to ask for an activation code, naming the confirmation method
 * and the application language.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ActivationCodeRequestDTO(
    @c_2("confirmationMethod")
    val confirmationMethod: String,
    @c_2("applicationLanguage")
    val applicationLanguage: String
)
