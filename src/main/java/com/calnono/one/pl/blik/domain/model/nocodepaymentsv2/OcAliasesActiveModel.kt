/*
 * Holds one alias record with its label, value type, alias, acquirer and optional merchant ids,
 * expiration and proposal dates and status, as one serializable object.
 */
package com.calnono.one.pl.blik.domain.model.nocodepaymentsv2

import java.io.Serializable
import java.util.Date

data class OcAliasesActiveModel(
    val applicationId: Int,
    val aliasLabel: String,
    val aliasValueType: AliasValueTypeModel,
    val alias: String,
    val acquirerId: Int,
    val merchantId: String?,
    val expirationDate: Date,
    val proposalDate: Date,
    val status: OneClickAliasStatusModel
): Serializable
