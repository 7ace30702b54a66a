/*
 * Describes one active one-click alias received from the remote service; no property has a
 * serialized-name annotation, so each property name must match its payload key.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep

@Keep
data class OcAliasesActiveDto(
    val applicationId: Int,
    val aliasLabel: String,
    val aliasValueType: AliasValueTypeDto,
    val alias: String,
    val acquirerId: Int,
    val merchant: OcMerchantDto,
    val expirationDate: String,
    val proposalDate: String,
    val status: OneClickAliasStatusDto
)
