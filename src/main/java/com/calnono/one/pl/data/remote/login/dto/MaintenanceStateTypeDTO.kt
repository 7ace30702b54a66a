/*
 * Maps four lower-case JSON strings to maintenance states, with a predicate for three of them.
 */
package com.calnono.one.pl.data.remote.login.dto

import com.google.gson.annotations.SerializedName

enum class MaintenanceStateTypeDTO {
    @SerializedName("enabled")
    ENABLED,

    @SerializedName("hidden")
        HIDDEN,
    @SerializedName("maintenance")
    MAINTENANCE,

    @SerializedName("unknown")
    UNKNOWN;
    /**
     * Each check is a plain equality test, so UNKNOWN answers false to all three.
     */
    fun isEnabled() = this == ENABLED
    fun isHidden() = this == HIDDEN
    fun isMaintenance() = this == MAINTENANCE
}
