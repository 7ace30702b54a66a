/*
 * Carries three integrator credential strings plus a signed session GUID as one Serializable
 * value.
 */
package com.calnono.pl.valsarex.domain.data

import java.io.Serializable

data class RestoreUserResultData(
    val integratorUser: String,
    val integratorPassword: String,
    val integratorKey: String,
    val signedSessionGuid: String
) : Serializable
