/*
 * Holds a biometrics software token id and its timestamp, read from JSON keys of the same names.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BiometricsSoftwareTokenDTO(
    @c_2("biometricsSoftwareTokenId")
    val biometricsSoftwareTokenId: Long,
    @c_2("timestamp")
    val timestamp: Long
)
