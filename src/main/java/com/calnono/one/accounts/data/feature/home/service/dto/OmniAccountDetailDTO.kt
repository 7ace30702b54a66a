/*
 * Holds one account's details as Gson reads them from JSON. It nests the status, contract,
 * balances, debit card and transaction DTOs with shared Omni types for identification, channel
 * access and the transactions link. Values such as the type code and last transaction date-time
 * stay raw strings, with no parsing or checks here.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep

import com.calnono.one.data.omni.dto.ChannelAccessAgreementInformationOmniDTO
import com.calnono.one.data.omni.dto.DebitCardOmniDTO
import com.calnono.one.data.omni.dto.IdentificationOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO

import com.google.gson.annotations.SerializedName

@Keep
data class OmniAccountDetailDTO(

    @SerializedName("accountId")
    val accountId: String,

    @SerializedName("bankId")
    val bankId: String,

    @SerializedName("accountIdentification")
    val accountIdentification: IdentificationOmniDTO,

    @SerializedName("typeCode")
    val typeCode: String,

    @SerializedName("typeDescription")
    val typeDescription: String,
    
    @SerializedName("channelAccessAgreementInformation")
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationOmniDTO,

    @SerializedName("statusInfo")
    val statusInfo: OmniAccountStatusInfoDTO,
    
    @SerializedName("contract")
    val contract: OmniContractAccountDTO,
    
    @SerializedName("balances")
    val balances: OmniBalancesAccountDTO,
    
    @SerializedName("debitCards")
    val debitCards: List<DebitCardOmniDTO>,

    @SerializedName("description")
    val description: String,

    @SerializedName("isMainAccount")
    val isMainAccount: Boolean,

    @SerializedName("lastTransactionDateTime")
    val lastTransactionDateTime: String,
    
    @SerializedName("transactions")
    val transactions: List<OmniTransactionDTO>,
    
    @SerializedName("transactionsLink")
    val transactionsLink: LinkOmniDTO

)
