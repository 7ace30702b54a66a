/*
 * Wraps the card list from a JSON response, with the leading-underscore "_links" key mapped to
 * links.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.LinksOmniDTO
import com.google.gson.annotations.SerializedName

@Keep
data class OmniCardsDTO(
		@SerializedName("_links")
		val links: LinksOmniDTO,
		@SerializedName("cardsList")
		val cardsList: List<OmniCardDTO>
)
