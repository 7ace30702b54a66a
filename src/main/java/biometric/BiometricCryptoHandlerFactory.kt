/*
 * Builds BiometricCryptoHandlerImpl instances for dependency injection. The factory holds Provider
 * references and resolves each one only when get is called, then hands the results to the static
 * create, which runs the constructor. createFactory and create are JVM statics, so Java callers
 * can reach them without going through the companion.
 */
package biometric

import android.content.Context
import app.resources5.LocalizedStrings
import crypto.biometric.BiometricGcmEncryptor
import javax.inject.Provider
import dagger.internal.Factory
import security.keys.KeyPairManager

class BiometricCryptoHandlerFactory(
    private val biometricCrypto: Provider<BiometricGcmEncryptor>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val asymmetricKeyStorage: Provider<KeyPairManager>,
    private val context: Provider<Context>
) : Factory<BiometricCryptoHandlerImpl> {
    /**
     * Each call asks every provider again, so whether instances are shared depends on how those
     * providers are scoped.
     */
    override fun get(): BiometricCryptoHandlerImpl =
        create(
            biometricCrypto.get(),
            stringLoader.get(),
            asymmetricKeyStorage.get(),
            context.get()
        )

    companion object {
        @JvmStatic
        fun createFactory(
            biometricCrypto: Provider<BiometricGcmEncryptor>,
            stringLoader: Provider<LocalizedStrings>,
            asymmetricKeyStorage: Provider<KeyPairManager>,
            context: Provider<Context>,
        ): BiometricCryptoHandlerFactory {
            return BiometricCryptoHandlerFactory(biometricCrypto, stringLoader, asymmetricKeyStorage, context)
        }

        // Can also be called directly when the four dependencies are already at hand, skipping the
        // providers.
        @JvmStatic
        fun create(
            biometricCrypto: BiometricGcmEncryptor,
            stringLoader: LocalizedStrings,
            asymmetricKeyStorage: KeyPairManager,
            context: Context,
        ): BiometricCryptoHandlerImpl {
            return BiometricCryptoHandlerImpl(biometricCrypto, stringLoader, asymmetricKeyStorage, context)
        }
    }
}
