/*
 * Carries an account identifier and its identifier type, which Gson reads from JSON keys of the
 * same names.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniAccountDTO(
    @c_2("accountId") val accountId: String,
    @c_2("accountIdType") val accountIdType: String
)
