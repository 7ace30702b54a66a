/*
 * Serializable data holder of device, app, key and certificate strings. The four trailing fields
 * are nullable and default to null, so callers may leave them out. As a data class, its equality,
 * copy and toString cover every field, including the key strings.
 */
package com.calnono.one.pl.domain.gartavo.model

import java.io.Serializable

data class GartaVoInfoModel(
    val model: String,
    val brand: String,
    val deviceId: String,
    val appId: String,
    val deviceParametersWithTKey: String,
    val deviceParametersWithPrivateKey: String,
    val deviceTime: String,
    val transportKey: String,
    val certificate: String,
    val currentLanguage: String,
    val gartaVoId: Long? = null,
    val userKey: String? = null,
    val biometricsKey: String? = null,
    val biometricTokenId: Long? = null
) : Serializable
