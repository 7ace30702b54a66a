/*
 * Reads back a system id, product id and userDefined string; each is nullable, so a missing key
 * yields null.
 */
package com.calnono.one.pl.data.remote.changealias.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandDravaZoResponseDTO(
    @SerializedName("systemId")
    val systemId: Int?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("userDefined")
    val userDefined: String?
)
