/*
 * Holds device details that Gson maps to JSON keys of the same names; every field is non-null, and
 * versionSdkInt is the only number while the rest are strings.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import model.JsonModel

data class DeviceInfo(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("versionSdkInt")
    val versionSdkInt: Int,
    @SerializedName("versionSecurityPatch")
    val versionSecurityPatch: String,
    @SerializedName("versionRelease")
    val versionRelease: String,
    @SerializedName("versionIncremental")
    val versionIncremental: String,
    @SerializedName("tags")
    val tags: String
) : JsonModel
