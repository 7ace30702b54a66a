/*
 * Links a loan identifier to its channel access agreement information, and either may be absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class LoanDTO(
    val loanId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationDTO? = null,
)
