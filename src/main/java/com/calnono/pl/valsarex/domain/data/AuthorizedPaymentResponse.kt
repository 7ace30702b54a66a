/*
 * Serializable authorization id plus expiration time, which is held as an unparsed String.
 */
package com.calnono.pl.valsarex.domain.data

import java.io.Serializable

data class AuthorizedPaymentResponse (
    val authorizationId: Int,
    val expirationTime: String
 ): Serializable
