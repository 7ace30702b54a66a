package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Also shared by the types response and the set request body.
 */
@Keep
data class PlatformDTO(
    @c_2("name")
    val name: String,
    @c_2("osVersion")
    val osVersion: String
)
