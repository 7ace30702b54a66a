/*
 * Contract for producing a string signature from device identity fields and a private key, plus
 * business parameters that default to empty.
 */
package app.trusteddevice.crypto

import java.security.PrivateKey

interface Signer {

    fun sign(input: Input): String

    data class Input(
        val deviceId: String,
        val appId: String,
        val deviceParamsTimestamp: String,
        val model: String,
        val manufacturer: String,
        val privateKey: PrivateKey,
        val businessParams: String = "",
    )

}
