/*
 * Pairs an integrator id with a session GUID; as a plain class rather than a data class, it
 * compares by reference.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RestoreUserData(
    val integratorId: String,
    val sessionGuid: String
) : Serializable
