/*
 * Both fields default to null, so either may be missing from parsed JSON.
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccessTokenInfo(
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("access_token") val accessToken: String? = null
)
