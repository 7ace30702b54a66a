/*
 * Holds one default authorization type and the lists of allowed and available types, each read
 * from the JSON key of its own name.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class DevicesDTO(
    @c_2("defaultAuthorizationType")
    val defaultAuthorizationType: String,
    @c_2("allowedAuthorizationTypes")
    val allowedAuthorizationTypes: List<String>,
    @c_2("availableAuthorizationTypes")
    val availableAuthorizationTypes: List<String>
)
