package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Both lists are non-nullable, but nothing here stops either from being empty.
 */
@Keep
data class DevicesDTO(
    @c_2("defaultAuthorizationType")
    val defaultAuthorizationType: String,
    @c_2("allowedAuthorizationTypes")
    val allowedAuthorizationTypes: List<String>,
    @c_2("availableAuthorizationTypes")
    val availableAuthorizationTypes: List<String>
)
