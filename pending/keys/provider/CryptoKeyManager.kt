/*
 * Wraps key, certificate and keystore helpers behind one class and adds two calls that simulate a
 * remote fetch. Key generation and loading go straight to the injected KeyPairManager or
 * KeyStoreManager, and certificate creation goes to CertificateGenerator with a signature
 * algorithm chosen from the key's algorithm. The two fetch methods block the calling thread for
 * three seconds. They then pick success, a thrown NetworkErrorException or a ProviderError failure
 * from a secure random number.
 */
package keys.provider

import app.access2.AccessTypeStore
import android.accounts.NetworkErrorException
import app.certificate.CertificateGenerator
import com.calnono.one.crypto.certificates.JcaAlgorithms
import com.calnono.one.helloworld.data.SecureRandomGenerator
import app.crypto.keys.KeyGenParameters
import app.crypto.keys.SymmetricKeyProps
import app.greetings.dto.GreetingsDTO
import app.greetings.dto.HelloWorldDataDTO
import app.greetings.dto.ProviderError
import java.security.KeyPair
import java.security.cert.X509Certificate
import java.util.Calendar
import javax.crypto.SecretKey
import security.keys.KeyPairManager
import security.keystore.KeyStoreManager
import app.core.result.Result2

class CryptoKeyManager(
    private val asymmetricKeyStorage: KeyPairManager,
    private val symmetricKeyStorage: KeyStoreManager,
    private val certificateGenerator: CertificateGenerator,
    private val accessTypeRepository: AccessTypeStore
) {

    fun generateKeyPair(keyProps: KeyGenParameters): KeyPair =
        asymmetricKeyStorage.generateKeyPair(keyProps)

    fun generateSecretKey(keyProps: SymmetricKeyProps): SecretKey =
        symmetricKeyStorage.generateKey(keyProps)

    /**
     * "RSA", "DSA" and "EC" are the JCA names that Key.getAlgorithm reports; any other key type
     * returns null without calling the generator.
     */
    fun createCertificate(name: String, key: KeyPair): X509Certificate? =
        when (key.private.algorithm) {
            "RSA" -> certificateGenerator.generate(name, JcaAlgorithms.SHA256WITHRSA, key, 1825)
            "DSA" -> certificateGenerator.generate(name, JcaAlgorithms.SHA256WITHDSA, key, 1825)
            "EC" -> certificateGenerator.generate(name, JcaAlgorithms.SHA256WITHECDSA, key, 1825)
            else -> null
        }

    fun loadKeyPair(alias: String, pass: String): KeyPair =
        asymmetricKeyStorage.getKeyPair(alias, pass)

    fun fetchGreeting(): Result2<GreetingsDTO, ProviderError> {
        // Blocks the calling thread for three seconds, so this must not run on the main thread.
        Thread.sleep(3000)

        val network = SecureRandomGenerator.instance.nextSecureInt(100)

        // Values below 90 succeed, values from 90 to 94 throw, and anything else returns a
        // Failure; the thrown exception is not wrapped in Result2, so callers must catch it.
        return if (network < 90) {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val minute = Calendar.getInstance().get(Calendar.MINUTE)
            val data =
                GreetingsDTO(
                    helloWorldGreetings = when (hour) {
                        in 6..12 -> "Good morning"
                        in 12..18 -> "Good afternoon"
                        else -> "Good evening"
                    },
                    hour = hour,
                    minute = minute
                )
            Result2.Success(data)
        } else if (network < 95) {
            throw NetworkErrorException("Couldn't get response from server")
        } else {
            Result2.Failure(
                ProviderError.Generic(errorMessage = "error")
            )
        }
    }

    fun fetchParams(): Result2<HelloWorldDataDTO, ProviderError> {
        Thread.sleep(3000)
        // generate random
        val network = SecureRandomGenerator.instance.nextSecureInt(10)

        // 0 throws, 1 to 4 give a domain Failure, and any other value, including anything outside
        // 0..9, takes the success branch with fixed placeholder params.
        return when (network) {
            0 -> {
                // network err -> exception
                throw NetworkErrorException("Couldn't get response from server")
            }
            in 1..4 -> {
                // Domain error
                Result2.Failure(
                    ProviderError.Generic(errorMessage = "error")
                )
            }
            else -> {
                // success flow for any other result
                val data =
                    HelloWorldDataDTO(
                        param1 = "param1",
                        param2 = "param2",
                        param3 = "param3",
                        param4 = "param4"
                    )
                Result2.Success(data)
            }
        }
    }

    /**
     * The alias and pass go unchanged to KeyStoreManager.loadKey, and any lookup failure comes
     * from there.
     */
    fun loadSecretKey(alias: String, pass: String): SecretKey =
        symmetricKeyStorage.loadKey(alias, pass)

}
