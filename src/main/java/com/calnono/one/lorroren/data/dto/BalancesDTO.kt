/*
 * Wraps the "current" balance object that an account's "balances" JSON field carries.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BalancesDTO(
    @SerializedName("current")
    val current: CurrentDTO
)
