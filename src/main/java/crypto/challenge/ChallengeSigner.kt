/*
 * Contract for signing a challenge string with a private key and random key bytes.
 */
package crypto.challenge

import java.security.PrivateKey

interface ChallengeSigner {
    fun sign(randomKey: ByteArray, challenge: String, privateKey: PrivateKey): String
}
