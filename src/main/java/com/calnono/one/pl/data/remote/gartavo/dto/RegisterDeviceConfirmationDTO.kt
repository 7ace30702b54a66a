/*
 * Carries a registration confirmation's state as Gson parses it, with bad tries counted against
 * tries allowed.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept through code shrinking, since Gson builds this class by reflection.
 */
@Keep
data class RegisterDeviceConfirmationDTO(
    @c_2("id") val id: String,
    @c_2("state") val state: String,
    @c_2("badTriesCount") val badTriesCount: Int,
    @c_2("triesAllowed") val triesAllowed: Int,
    @c_2("timestamp") val timestamp: Long
)
