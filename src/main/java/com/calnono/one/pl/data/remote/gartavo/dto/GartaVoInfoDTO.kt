/*
 * Gathers device model, brand, ids, parameters, time, keys and certificate as required strings,
 * while the last four nullable vars default to null and can be set after construction.
 */
package com.calnono.one.pl.data.remote.gartavo.dto

import androidx.annotation.Keep

@Keep
data class GartaVoInfoDTO(
    val model: String,
    val brand: String,
    val deviceId: String,
    val appId: String,
    val deviceParametersWithTKey: String,
    val deviceParametersWithPrivateKey: String,
    val deviceTime: String,
    val transportKey: String,
    val certificate: String,
    var gartaVoId: Long? = null,
    var userKey: String? = null,
    var biometricsKey: String? = null,
    var biometricTokenId: Long? = null
)
