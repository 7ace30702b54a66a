/*
 * Describes one card's detail response as Gson reads it. Each constructor property is bound to the
 * JSON key named in its c_2 annotation, which is Gson's SerializedName imported under another
 * name. Nested objects and lists are handed to other DTO types from this package and from the
 * shared omni DTO package, so a single parse fills the whole tree. The statement dates stay as
 * unparsed strings.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.data.omni.dto.ChannelAccessAgreementInformationOmniDTO
import com.calnono.one.data.omni.dto.ExpirationOmniDTO
import com.calnono.one.data.omni.dto.IdentificationOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson builds by reflection.
 * Gson does not apply Kotlin nullability, so a key missing from the JSON leaves its property null
 * despite the non-null type. The error then appears only when that property is read, not during
 * parsing.
 */
@Keep
data class OmniCardDetailDTO(
    @c_2("cardId")
    val cardId: String,
    @c_2("bankId")
    val bankId: String,
    @c_2("cardIdentification")
    val cardIdentification: IdentificationOmniDTO,
    @c_2("channelAccessAgreementInformation")
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationOmniDTO,
    @c_2("type")
    val type: String,
    @c_2("typeCode")
    val typeCode: String,
    @c_2("typeDescription")
    val typeDescription: String,
    @c_2("isOperable")
    val isOperable: Boolean,
    @c_2("embossing")
    val embossing: EmbossingOmniDTO,
    @c_2("isRoamingActive")
    val isRoamingActive: Boolean,
    @c_2("isWalletAllowed")
    val isWalletAllowed: Boolean,
    @c_2("statusInfo")
    val statusInfo: StatusInfoDTO,
    @c_2("expiration")
    val expiration: ExpirationOmniDTO,
    @c_2("balances")
    val balances: BalancesCardOmniDTO,
    @c_2("creditStatus")
    val creditStatus: CreditStatusOmniDTO,
    @c_2("usabilityLimits")
    val usabilityLimits: List<UsabilityLimitDTO>,
    @c_2("operations")
    val operations: List<OperationDTO>,
    @c_2("associatedAccounts")
    val associatedAccounts: List<AssociatedAccountCardOmniDTO>,
    @c_2("link")
    val link: LinkOmniDTO,
    @c_2("statementsLink")
    val statementsLink: LinkOmniDTO,
    @c_2("transactionsLink")
    val transactionsLink: LinkOmniDTO,
    @c_2("withHoldings")
    val withHoldings: AmountOmniDTO,
    @c_2("interestForPreviousPeriod")
    val interestForPreviousPeriod: AmountOmniDTO,
    @c_2("outstandingMinimumDueAmount")
    val outstandingMinimumDueAmount: AmountOmniDTO,
    @c_2("currentMinimumDueAmount")
    val currentMinimumDueAmount: AmountOmniDTO,
    @c_2("minimumRepaymentAmount")
    val minimumRepaymentAmount: AmountOmniDTO,
    @c_2("lastStatementDate")
    val lastStatementDate: String,
    @c_2("nextStatementDate")
    val nextStatementDate: String,
    @c_2("beneficiary")
    val beneficiary: BeneficiaryOmniDTO,
    @c_2("cardholder")
    val cardholder: CardHolderOmniDTO
)
