/*
 * Groups an account's balance figures, each parsed by Gson into an AmountDateOmniDTO under the
 * JSON key of the same name.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.AmountDateOmniDTO

import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from shrinking so Gson can still find these fields by reflection.
 */
@Keep
data class OmniBalancesAccountDTO(
    @c_2("available") val available: AmountDateOmniDTO,
    @c_2("current") val current: AmountDateOmniDTO,
    @c_2("overdraft") val overdraft: AmountDateOmniDTO,
    @c_2("overdraftUsed") val overdraftUsed: AmountDateOmniDTO,
    @c_2("pendingAuthorization") val pendingAuthorization: AmountDateOmniDTO,
    @c_2("pendingConsolidation") val pendingConsolidation: AmountDateOmniDTO,
    @c_2("withholding") val withholding: AmountDateOmniDTO
)
