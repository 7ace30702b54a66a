/*
 * Describes one app package by its names, version name and code, and signature hash, for Gson JSON
 * mapping.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Keep stops shrinking from removing or renaming the class that Gson reads reflectively.
 */
@Keep
data class NamedApkItemInfoTypeDTO(
    @JsonFieldName("displayName") val displayName: String,
    @JsonFieldName("appName") val appName: String,
    @JsonFieldName("packageName") val packageName: String,
    @JsonFieldName("versionName") val versionName: String,
    @JsonFieldName("versionCode") val versionCode: Long,
    @JsonFieldName("signatureHash") val signatureHash: String,
)
