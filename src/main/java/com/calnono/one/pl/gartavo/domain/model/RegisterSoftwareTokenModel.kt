/*
 * Pairs tokens with a trusted-device state; each getter returns the first token whose type equals
 * its string exactly, or null.
 */
package com.calnono.one.pl.gartavo.domain.model

import java.io.Serializable

data class RegisterSoftwareTokenModel(
    val tokens: List<TokenModel>,
    val trustedDeviceState: String
) : Serializable {

    fun getBiometricsToken(): TokenModel? {
        return tokens.firstOrNull { it.type == "BIOMETRICS" }
    }

    fun getPinToken(): TokenModel? {
        return tokens.firstOrNull { it.type == "PIN" }
    }
}
