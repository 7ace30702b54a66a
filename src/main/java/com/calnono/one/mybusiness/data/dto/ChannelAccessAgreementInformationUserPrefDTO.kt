/*
 * Same alias, visibility and order fields as ChannelAccessAgreementInformationDTO, declared as a
 * separate type.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ChannelAccessAgreementInformationUserPrefDTO(
    val alias: String? = null,
    val isVisible: Boolean? = null,
    val presentationOrder: Int? = null
)
