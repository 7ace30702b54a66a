/*
 * Holds one check result: a flag plus the list of apps it matched.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so non-null types can still hold null.
 */
@Keep
data class AppPresenceDetectedDTO(
    @SerializedName("isRemoteDesktopAppPresent")
    val isRemoteDesktopAppPresent: Boolean,
    @SerializedName("remoteDesktopApps")
    val remoteDesktopApps: List<NamedApkItemInfoTypeDTO>
)
