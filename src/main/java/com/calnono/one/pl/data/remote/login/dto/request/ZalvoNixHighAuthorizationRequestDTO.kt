/*
 * The encryptedNewMagic property is sent under the JSON key encryptedNewPassword; deviceResponse
 * may be null.
 */
package com.calnono.one.pl.data.remote.login.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ZalvoNixHighAuthorizationRequestDTO(
    @c_2("encryptedNewPassword") val encryptedNewMagic: String,
    @c_2("deviceResponse") val deviceResponse: String?
)
