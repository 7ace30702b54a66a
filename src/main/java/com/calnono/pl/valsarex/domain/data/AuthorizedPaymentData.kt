/*
 * Serializable value holder for a payment authorization request: challenge, user, language,
 * variables and amount.
 */
package com.calnono.pl.valsarex.domain.data

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only softwareTokenType may be null.
 */
data class AuthorizedPaymentData (
    val challenge: String,
    val language: String,
    val notificationSchemaId: Int,
    val softwareTokenType: String?,
    val userId: Int,
    val variables: ArrayList<String>,
    val currencyCode: String,
    val value: BigDecimal
): Serializable
