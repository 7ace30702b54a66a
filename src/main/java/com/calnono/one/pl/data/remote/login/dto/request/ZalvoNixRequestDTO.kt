/*
 * Sends encryptedNewMagic under the JSON key encryptedNewPassword, with no device response.
 */
package com.calnono.one.pl.data.remote.login.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ZalvoNixRequestDTO(
    @c_2("encryptedNewPassword") val encryptedNewMagic: String
)
