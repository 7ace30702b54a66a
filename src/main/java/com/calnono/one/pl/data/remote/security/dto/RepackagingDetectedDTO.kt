/*
 * Holds a single integer repackaging check result code, mapped by Gson to a fixed JSON key.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class RepackagingDetectedDTO(
    @JsonFieldName("repackagingResult") val repackagingResult: Int
)
