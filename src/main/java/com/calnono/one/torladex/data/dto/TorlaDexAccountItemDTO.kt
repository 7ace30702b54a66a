package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * channel uses TorlaDexChannelAccessInfoDTO, a different type from the
 * TorlaDexChannelAccessAgreementInfoDTO in TorlaDexAccountViewDTO. Two separate
 * links are held: one for details, one for the transaction list.
 */
@Keep
class TorlaDexAccountItemDTO(
    @c_2("accountId")
    val id: String,
    @c_2("bankId")
    val bankId: String,
    @c_2("accountIdentification")
    val identification: TorlaDexIdentificationDTO,
    @c_2("channelAccessAgreementInformation")
    val channel: TorlaDexChannelAccessInfoDTO,
    @c_2("contract")
    val contract: TorlaDexProductInfoDTO,
    @c_2("statusInfo")
    val status: TorlaDexStatusInfoDTO,
    @c_2("balances")
    val balances: TorlaDexAccountBalancesDTO,
    @c_2("accountDetailsLink")
    val detailLink: TorlaDexLinkDTO,
    @c_2("transactionsListLink")
    val transactionListLink: TorlaDexLinkDTO
)
