/*
 * Error body with two nullable integer codes, each left null when its key is absent.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikErrorDto(
    @SerializedName("errorCode1")
    val errorCode1: Int?,
    @SerializedName("errorCode2")
    val errorCode2: Int?
)
