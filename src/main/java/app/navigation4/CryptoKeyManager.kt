/*
 * Contract for key material. It generates key pairs and secret keys from a given algorithm, size,
 * block mode and padding, and reads them back by alias with an optional password. It also creates
 * an X509 certificate for a key pair and reports certificate and key status as Result2 values
 * whose second type is GreetingsState.
 */
package app.navigation4

import app.core.result.Result2
import greetings.GreetingsModel
import greetings.GreetingsState
import greetings.TransferModel
import java.security.KeyPair
import java.security.cert.X509Certificate
import javax.crypto.SecretKey

interface CryptoKeyManager {
    fun generateKeyPair(keyType: String, keySize: Int): KeyPair
    fun generateSecretKey(alias: String, pass: String?, keyType: String, keySize: Int, blockModes: String, padding: String): SecretKey
    fun getCertificateStatus(): Result2<GreetingsModel, GreetingsState>
    fun createCertificate(certificateAlias: String, keyPair: KeyPair): X509Certificate
    fun getSecretKey(alias: String, pass: String?): SecretKey
    fun getKeyPair(alias: String, pass: String?): KeyPair
    fun getKeyStatus(): Result2<TransferModel, GreetingsState>
}
