/*
 * Carries an item's channel display settings: alias, main-item flag, presentation order,
 * visibility and operativity flag, each nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerChannelAccessAgreementInformationDTO(
    val alias: String? = null,
    val isMainItem: Boolean? = null,
    val presentationOrder: Int? = null,
    val isVisible: Boolean? = null,
    val operativityIndicator: Boolean? = null
)
