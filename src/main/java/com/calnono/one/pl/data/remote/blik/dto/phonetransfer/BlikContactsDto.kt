/*
 * Carries a list of alias strings, read by Gson from the key aliases.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikContactsDto(
    @SerializedName("aliases")
    val aliases: List<String>
)
