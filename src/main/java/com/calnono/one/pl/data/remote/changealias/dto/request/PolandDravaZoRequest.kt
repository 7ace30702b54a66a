/*
 * Carries one string, sent under the JSON key userDefined.
 */
package com.calnono.one.pl.data.remote.changealias.dto.request

import androidx.annotation.Keep

@Keep
data class PolandDravaZoRequest(
    val userDefined: String
)
