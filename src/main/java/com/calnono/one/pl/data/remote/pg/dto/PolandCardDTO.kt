/*
 * Describes one payment card as the remote service returns it in JSON, for Gson to build by
 * reflection. Each property is bound to a JSON key through @SerializedName. Nested objects such as
 * amounts, owner, linked accounts, status details and 3-D Secure options are parsed into their own
 * DTO types in the same pass. Most properties are nullable, so a key absent from the response
 * yields null; a few, such as productId, maskedPan, generalStatus, type and productCode, are
 * declared non-null.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

import com.calnono.one.pl.data.remote.cards.dto.PolandCardAccountDTO
import com.calnono.one.pl.data.remote.cards.dto.PolandCardIrcLimitsDTO
import com.calnono.one.pl.data.remote.cards.dto.PolandCardStatusDetailDTO
import com.calnono.one.pl.data.remote.cards.dto.PolandOptionsSecureDTO
import com.calnono.one.pl.data.remote.cards.dto.PolandUserCorrespondenceAddressDTO

import com.google.gson.annotations.SerializedName

@Keep
data class PolandCardDTO(
    @SerializedName("productId")
    val productId: AccountIdDTO,
    @SerializedName("maskedPan")
    var maskedPan: String,
    @SerializedName("virtualPan")
    val virtualPan: String,
    @SerializedName("generalStatus")
    val generalStatus: CardStatus,
    @SerializedName("cardStatus")
    val cardStatus: String,
    @SerializedName("emboss1")
    val emboss1: String?,
    @SerializedName("emboss2")
    val emboss2: String?,
    @SerializedName("cardProductName")
    val cardProductName: String?,
    @SerializedName("cifNumber")
    val cifNumber: Int?,
    @SerializedName("cardLimitAmount")
    val cardLimitAmount: PolandAmountDTO?,
    @SerializedName("cardLimitRemaining")
    val cardLimitRemaining: PolandAmountDTO?,
    @SerializedName("cardLimitPeriod")
    val cardLimitPeriod: Int?,
    @SerializedName("cardAgreementFlag")
    val cardAgreementFlag: String?,
    @SerializedName("cardLimitsFlag")
    val cardLimitsFlag: Int?,
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("limitType")
    val limitType: Int?,
    @SerializedName("renewCount")
    val renewCount: Int?,
    @SerializedName(value = "hce", alternate = ["isHce"])
    val isHCE: Boolean?,
    @SerializedName("cardOwner")
    val cardOwner: CardOwner?,
    @SerializedName("icbsProductType")
    val icbsProductType: String?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("cardTokenRef")
    val cardTokenRef: List<String>?,
    @SerializedName("linkedAccounts")
    val linkedAccounts: List<PolandCardAccountDTO>?,
    @SerializedName("type")
    val type: CardType,
    @SerializedName("productCode")
    val productCode: String,
    @SerializedName("name")
    val name: NameDTO?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("psAvailability")
    val psAvailability: String?,
    @SerializedName("voAvailability")
    val voAvailability: String?,
    @SerializedName("walletAllowed")
    val walletAllowed: Boolean?,
    @SerializedName("insuranceFlag")
    val insuranceFlag: Boolean?,
    @SerializedName("roles")
    var roles: List<RoleType>?,
    @SerializedName("cardExpirationDate")
    val cardExpirationDate: String?,
    @SerializedName("productionDate")
    val productionDate: String?,
    @SerializedName("relatedAccount")
    val relatedAccount: String?,
    @SerializedName("relatedAccountData")
    val relatedAccountData: PolandCardAccountDTO?,
    @SerializedName("expirationDate")
    var expirationDate: String?,
    @SerializedName("availableBalance")
    val availableBalance: PolandAmountDTO?,
    @SerializedName("creditLimit")
    val creditLimit: PolandAmountDTO?,
    @SerializedName("disposedAmount")
    val disposedAmount: PolandAmountDTO?,
    @SerializedName("statusDetails")
    val statusDetails: PolandCardStatusDetailDTO?,
    @SerializedName("options3DSecure")
    val options3DSecure: PolandOptionsSecureDTO?,
    @SerializedName("multiCurrencyAllowed")
    val multiCurrencyAllowed: Boolean?,
    @SerializedName("userCorrespondenceAddress")
    val userCorrespondenceAddress: PolandUserCorrespondenceAddressDTO?,
    @SerializedName("ircLimits")
    val ircLimits: PolandCardIrcLimitsDTO?,
    @SerializedName("creditCardAccountDetails")
    val creditCardAccountDetails: CreditCardAccountDetails?,
    @SerializedName("main")
    val main: Boolean?
)
