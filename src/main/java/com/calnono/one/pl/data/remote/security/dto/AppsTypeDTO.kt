/*
 * Pairs a package name with a certificate string, both read from JSON by Gson.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppsTypeDTO(
    @SerializedName("appCertificate")
    val appCertificate: String,
    @SerializedName("appPackage")
    val appPackage: String
)
