/*
 * Groups the card, statements and transactions links from one JSON object, with Gson binding each
 * link to its named key.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.LinkOmniDTO
import com.google.gson.annotations.SerializedName

@Keep
data class OmniTelbeRexLinksDTO(
    @SerializedName("cardLink")
    val cardLink: LinkOmniDTO,
    @SerializedName("statementsLink")
    val statementsLink: LinkOmniDTO,
    @SerializedName("transactionsLink")
    val transactionsLink: LinkOmniDTO
)
