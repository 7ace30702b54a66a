/*
 * Wraps the JSON array aliases as a Kotlin list of strings.
 */
package com.calnono.one.pl.data.remote.blik.phonetransferv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyContactsDto(
    @SerializedName("aliases")
    val aliases : List<String>
)
