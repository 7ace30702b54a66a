/*
 * Holds one account record parsed by Gson, with each property filled from the JSON key given in
 * its c_2 annotation. Nested objects such as contract, balances, statusInfo and the links are
 * parsed into their own DTO types.
 */
package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep

import com.calnono.one.accounts.data.feature.transactiondetail.service.dto.OmniStatusInfoDTO
import com.calnono.one.data.omni.dto.ChannelAccessAgreementInformationOmniDTO
import com.calnono.one.data.omni.dto.LinkOmniDTO

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniAccountsDataDTO(
    @c_2("accountId") val accountId: String,
    @c_2("bankId") val bankId: String,
    @c_2("accountIdentification") val accountIdentification: OmniAccountIdentificationDTO,
    @c_2("typeCode") val typeCode: String,
    @c_2("typeDescription") val typeDescription: String,
    @c_2("channelAccessAgreementInformation") val channelAccessAgreementInformation: ChannelAccessAgreementInformationOmniDTO,
    @c_2("statusInfo") val statusInfo: OmniStatusInfoDTO,
    @c_2("contract") val contract: OmniContractDTO,
    @c_2("balances") val balances: OmniBalancesDTO,
    @c_2("isMainAccount") val isMainAccount: Boolean,
    @c_2("link") val link: LinkOmniDTO,
    @c_2("transactionsLink") val transactionsLink: LinkOmniDTO,
    @c_2("taxAccount") val taxAccount: Int,
    @c_2("interestRate") val interestRate: OmniInterestRateDTO
)
