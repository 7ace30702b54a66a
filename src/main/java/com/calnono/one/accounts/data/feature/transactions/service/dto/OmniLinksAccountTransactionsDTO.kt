package com.calnono.one.accounts.data.feature.transactions.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.LinkOmniDTO

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the omni links account transactions details in a DTO model.
 */
@Keep
data class OmniLinksAccountTransactionsDTO(
    @SerializedName("accountDetailLink") val accountDetailLink: LinkOmniDTO,
    @SerializedName("_first") val _first: LinkOmniDTO,
    @SerializedName("_last") val _last: LinkOmniDTO,
)
