/*
 * Gson maps a JSON object into this record, which holds the tKey and encryptedTKey strings as
 * non-null Kotlin properties.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TKeyDTO(
    @SerializedName("tKey")
    val tKey: String,
    @SerializedName("encryptedTKey")
    val encryptedTKey: String
)
