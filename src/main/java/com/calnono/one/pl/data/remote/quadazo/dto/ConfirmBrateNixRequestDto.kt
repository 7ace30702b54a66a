package com.calnono.one.pl.data.remote.quadazo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same two non-null fields as InitializeBrateNixResponseDto, in the same order.
 */
@Keep
data class ConfirmBrateNixRequestDto(
    @c_2("challenge")
    val challenge: String,
    @c_2("agrSignature")
    val agrSignature: String
)
