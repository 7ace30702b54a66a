package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.data.omni.dto.ChannelAccessAgreementInformationOmniDTO
import com.calnono.one.data.omni.dto.ExpirationOmniDTO
import com.calnono.one.data.omni.dto.IdentificationOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO
import com.calnono.one.data.omni.dto.StatusInfoOmniDTO
import com.google.gson.annotations.SerializedName

/**
Class that contains the information of the card.

@param cardId      Internal id.
@param bankId      Bank code.
@param type        Card internal type.
@param typeCode    Card type code.
@param isOperable  indicates whether card is operable or not.
@param isRoamingActive indicates card has roaming active.
@param link link to get the detail of the card.
@param statementsLink link to get the list of available statements of the card
@param transactionsLink link to get the list of transactions of the card
 */
@Keep
data class OmniCardDTO(
    @SerializedName("cardId") val cardId : String,
    @SerializedName("bankId") val bankId : String,
    @SerializedName("cardIdentification") val cardIdentification : IdentificationOmniDTO,
    @SerializedName("channelAccessAgreementInformation") val channelAccessAgreementInformation : ChannelAccessAgreementInformationOmniDTO,
    @SerializedName("type") val type : String,
    @SerializedName("typeCode") val typeCode : String,
    @SerializedName("typeDescription") val typeDescription : String,
    @SerializedName("isOperable") val isOperable : Boolean,
    @SerializedName("embossing") val embossing : EmbossingOmniDTO,
    @SerializedName("isRoamingActive") val isRoamingActive : Boolean,
    @SerializedName("isWalletAllowed") val isWalletAllowed : Boolean,
    @SerializedName("statusInfo") val statusInfo : StatusInfoOmniDTO,
    @SerializedName("expiration") val expiration : ExpirationOmniDTO,
    @SerializedName("balances") val balances : BalancesCardOmniDTO,
    @SerializedName("creditStatus") val creditStatus : CreditStatusOmniDTO,
    @SerializedName("usabilityLimits") val usabilityLimits : List<UsabilityLimitOmniDTO>,
    @SerializedName("operations") val operations : List<OperationOmniDTO>,
    @SerializedName("associatedAccounts") val associatedAccounts : List<AssociatedAccountCardOmniDTO>,
    @SerializedName("link") val link : LinkOmniDTO,
    @SerializedName("statementsLink") val statementsLink : LinkOmniDTO,
    @SerializedName("transactionsLink") val transactionsLink : LinkOmniDTO,
    @SerializedName("withHoldings") val withHoldings : AmountOmniDTO,
    @SerializedName("interestForPreviousPeriod") val interestForPreviousPeriod : AmountOmniDTO,
    @SerializedName("outstandingMinimumDueAmount") val outstandingMinimumDueAmount : AmountOmniDTO,
    @SerializedName("currentMinimumDueAmount") val currentMinimumDueAmount : AmountOmniDTO,
    @SerializedName("minimumRepaymentAmount") val minimumRepaymentAmount : AmountOmniDTO,
    @SerializedName("lastStatementDate") val lastStatementDate : String,
    @SerializedName("nextStatementDate") val nextStatementDate : String,
    @SerializedName("beneficiary") val beneficiary : BeneficiaryOmniDTO,
    @SerializedName("cardholder") val cardholder : CardHolderOmniDTO
)
