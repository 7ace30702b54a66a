/*
 * Holds a loan identifier with its ChannelAccessAgreementInformationUserPrefDTO data; both fields
 * are nullable and default to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class LoanUserPrefDTO(
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationUserPrefDTO? = null,
    val loanId: String? = null
)
