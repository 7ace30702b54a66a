/*
 * Holds a random key together with its name and software token type.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class ObbeLioDTO(val randomKey: String, val name: String, val softwareTokenType: String)
