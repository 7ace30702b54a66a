/*
 * Pairs a plan identifier with its channel access agreement; both are nullable and default to
 * null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class UnitLinkedPlanDTO(
    val unitLinkeddId: String? = null,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformationDTO? = null
)
