/*
 * Carries a card ID and its parsed transaction list from a JSON response.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.LinksOmniDTO
import com.google.gson.annotations.SerializedName

@Keep
data class OmniCardTransactionsDTO(
		@SerializedName("_links")
		val links: LinksOmniDTO,
		@SerializedName("cardId")
		val cardId: String,
		@SerializedName("cardTransactions")
		val cardTransactions: List<OmniCardTransactionDTO>
)
