/*
 * Alias, visibility flag and display order for one item, all optional.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ChannelAccessAgreementInformationDTO(
    val alias: String? = null,
    val isVisible: Boolean? = null,
    val presentationOrder: Int? = null
)
