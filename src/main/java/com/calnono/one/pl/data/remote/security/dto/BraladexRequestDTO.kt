/*
 * Describes the JSON body that reports a login's device checks: a rooted flag, optional
 * blacklisted and greylisted app lists, and optional detection details.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BraladexRequestDTO(
    @SerializedName("loginId")
    val loginId: Long,
    @SerializedName("isRooted")
    val isRooted: Boolean,
    @SerializedName("blacklistedApps")
    val blacklistedApps: List<AppsTypeDTO>?,
    @SerializedName("greylistedApps")
    val greylistedApps: List<AppsTypeDTO>?,
    @SerializedName("AndroidDetection")
    val androidDetection: AndroidDetectionDTO?
)
