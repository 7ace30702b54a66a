/*
 * Request body assigning a label to an alias; merchantId may be null, and the property names
 * become the JSON keys.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep

@Keep
data class OcAliasLabelRequestDto(
    val aliasLabel: String,
    val aliasValueType: AliasValueTypeDto,
    val alias: String,
    val acquirerId: Int,
    val merchantId: String?,
)
