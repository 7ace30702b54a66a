/*
 * Describes one card as Gson reads it from JSON. Each property is bound to its JSON key by
 * @SerializedName, and several use a different Kotlin name: cardId becomes id, typeDescription
 * becomes descriptionType and expiration becomes expirationInfo. Every property is nullable, so a
 * key absent from the payload leaves null and callers must check each one.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.cards.data.feature.omni.service.dto.EmbossingOmniDTO as TorlaDexEmbossingDTO

/**
 * Both embossing and embossing2 use the cards module's embossing type under a local alias, so the
 * two decode the same JSON shape.
 */
@Keep
class TorlaDexCardItemDTO(
    @SerializedName("cardId")
    val id: String?,
    @SerializedName("bankId")
    val bankId: String?,
    @SerializedName("cardIdentification")
    val identification: TorlaDexIdentificationDTO?,
    @SerializedName("channelAccessAgreementInformation")
    val channel: TorlaDexChannelAccessInfoDTO?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("typeCode")
    val typeCode: String?,
    @SerializedName("typeDescription")
    val descriptionType: String?,
    @SerializedName("isOperable")
    val isOperable: Boolean?,
    @SerializedName("embossing")
    val embossing: TorlaDexEmbossingDTO?,
    @SerializedName("embossing2")
    val embossing2: TorlaDexEmbossingDTO?,
    @SerializedName("isRoamingActive")
    val isRoamingActive: Boolean?,
    @SerializedName("isWalletAllowed")
    val isWalletAllowed: Boolean?,
    @SerializedName("statusInfo")
    val status: TorlaDexStatusInfoDTO?,
    @SerializedName("expiration")
    val expirationInfo: TorlaDexExpirationInfoDTO?,
    @SerializedName("creditLimit")
    val creditLimit: TorlaDexAmountDTO?,
    @SerializedName("balances")
    val balances: TorlaDexBalancesDTO?,
    @SerializedName("cardDetailsLink")
    val detailLink: TorlaDexLinkDTO?,
    @SerializedName("statementsListLink")
    val statementsLink: TorlaDexLinkDTO?,
    @SerializedName("transactionsListLink")
    val transactionLinkList: TorlaDexLinkDTO?,
)
