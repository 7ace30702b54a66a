package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import h5.SerializedName

/**
 * Kept for reflection; both fields are declared as non-null strings.
 */
@Keep
data class TKeyDTO(
    @SerializedName("tKey")
    val tKey: String,
    @SerializedName("encryptedTKey")
    val encryptedTKey: String
)
