/*
 * Holds a numeric authorization id with its expiration time kept as text.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class OapAuthorizationIdDTO(val authorizationId: Int, val expirationTime: String)
