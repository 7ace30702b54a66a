/*
 * Response body whose single non-null docContent string Gson fills from JSON.
 */
package com.calnono.one.pl.data.remote.quadazo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AnnexResponseDto(
    @c_2("docContent")
    val docContent: String
)
