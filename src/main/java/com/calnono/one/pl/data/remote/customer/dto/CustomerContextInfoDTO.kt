/*
 * Profile id is required; token info and owner id, here a string unlike CustomerContextDTO's Int,
 * default to null.
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerContextInfoDTO(
    @SerializedName("profileId") val profileId: String,
    @SerializedName("accessTokenInfo") val accessTokenInfo: AccessTokenInfo? = null,
    @SerializedName("ownerId") val ownerId: String? = null
)
