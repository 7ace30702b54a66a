/*
 * Wraps the one boolean Gson reads from the microPaymentAllowed key, and @Keep stops shrinking
 * from renaming it.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MicroPaymentAllowedResponseDTO(
    @SerializedName("microPaymentAllowed")
    val microPaymentAllowed: Boolean
)
