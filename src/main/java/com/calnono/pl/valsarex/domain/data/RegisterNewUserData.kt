/*
 * Groups four integrator credential strings with a session GUID as one Serializable value kept
 * from shrinking.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RegisterNewUserData(
    val integratorId: String,
    val integratorUser: String,
    val integratorPassword: String,
    val integratorKey: String,
    val sessionGuid: String
) : Serializable
