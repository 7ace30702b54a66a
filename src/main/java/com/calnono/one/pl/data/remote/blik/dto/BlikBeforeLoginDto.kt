/*
 * Gson-mapped holder of a nullable loginId, kept intact for reflection by @Keep.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikBeforeLoginDto(
    @SerializedName("loginId")
    val loginId: String?
)
