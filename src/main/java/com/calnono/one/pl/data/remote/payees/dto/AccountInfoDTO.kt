/*
 * Holds one non-null integer account type under the key type.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountInfoDTO (
    @SerializedName("type")
    val type: Int
)
