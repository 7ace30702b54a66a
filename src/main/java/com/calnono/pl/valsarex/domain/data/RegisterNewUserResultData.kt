/*
 * Holds only the signed session GUID string as a Serializable value.
 */
package com.calnono.pl.valsarex.domain.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RegisterNewUserResultData(
    val signedSessionGuid: String
) : Serializable
