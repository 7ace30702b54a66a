/*
 * Holds the single signedSessionGUID string that Gson maps.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterNewUserResponseDTO(@SerializedName("signedSessionGUID") val signedSessionGUID: String)
