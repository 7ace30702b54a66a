/*
 * Holds a login challenge parsed by Gson. seqNo has no SerializedName, so its JSON key is seqNo.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChallengeDTO(
    @SerializedName("authorizationType") val authorizationType: String,
    @SerializedName("value") val value: String,
    val seqNo: String?
)
