package com.calnono.one.accounts.data.feature.transactions.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the omni account transactions details in a DTO model.
 */
@Keep
data class OmniAccountTransactionsDTO(
    @SerializedName("_transactionsDataList") val transactionsDataList: List<OmniAccountTransactionItemDTO>,
    @SerializedName("_links") val links: OmniLinksAccountTransactionsDTO
)
