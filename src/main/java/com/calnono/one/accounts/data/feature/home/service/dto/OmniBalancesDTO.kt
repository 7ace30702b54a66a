/*
 * Gson model of an account's balances: seven figures, each parsed into the same amount-and-date
 * object.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.AmountDateOmniDTO

/**
 * Keep stops code shrinking from renaming these properties, which Gson finds by reflection; each
 * SerializedName key must match its JSON field exactly.
 */
@Keep
data class OmniBalancesDTO(
    @SerializedName("current")
    val current: AmountDateOmniDTO,
    @SerializedName("available")
    val available: AmountDateOmniDTO,
    @SerializedName("overdraft")
    val overdraft: AmountDateOmniDTO,
    @SerializedName("overdraftUsed")
    val overdraftUsed: AmountDateOmniDTO,
    @SerializedName("withholding")
    val withholding: AmountDateOmniDTO,
    @SerializedName("pendingConsolidation")
    val pendingConsolidation: AmountDateOmniDTO,
    @SerializedName("pendingAuthorization")
    val pendingAuthorization: AmountDateOmniDTO
)
