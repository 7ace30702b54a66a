/*
 * Holds a single string that Gson reads and writes under the JSON key pdata.
 */
package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ZensaBexEncryptedContextDto(
    @c_2("pdata")
    val pData: String
)
