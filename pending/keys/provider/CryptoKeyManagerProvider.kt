/*
 * Implements the Dagger Factory for CryptoKeyManager. The factory holds one Provider for each
 * constructor dependency. get() asks each provider for its current value, in constructor order,
 * and passes the values to the static creation helper. The static helpers let generated code build
 * either the factory or the manager without an instance.
 */
package keys.provider

import app.access2.AccessTypeStore
import annotations.MethodMarker
import app.certificate.CertificateGenerator
import dagger.internal.Factory
import javax.inject.Provider
import security.keys.KeyPairManager
import security.keystore.KeyStoreManager

class CryptoKeyManagerProvider(
    private val asymmetricKeyStorageProvider: Provider<KeyPairManager>,
    private val symmetricKeyStorageProvider: Provider<KeyStoreManager>,
    private val certificateGeneratorProvider: Provider<CertificateGenerator>,
    private val accessTypeRepositoryProvider: Provider<AccessTypeStore>
) : Factory<CryptoKeyManager> {

    companion object {
        /**
         * JvmStatic exposes this as a static method on the class, so Java-side generated code can
         * call it directly.
         */
        @JvmStatic
        @MethodMarker
        fun createProvider(
            asymmetricKeyStorageProvider: Provider<KeyPairManager>,
            symmetricKeyStorageProvider: Provider<KeyStoreManager>,
            certificateGeneratorProvider: Provider<CertificateGenerator>,
            accessTypeRepositoryProvider: Provider<AccessTypeStore>
        ) =
            CryptoKeyManagerProvider(
                asymmetricKeyStorageProvider,
                symmetricKeyStorageProvider,
                certificateGeneratorProvider,
                accessTypeRepositoryProvider
            )

        @MethodMarker
        fun createCryptoKeyManager(
            asymmetricKeyStorage: KeyPairManager,
            symmetricKeyStorage: KeyStoreManager,
            certificateGenerator: CertificateGenerator,
            accessTypeRepository: AccessTypeStore
        ) =
            CryptoKeyManager(
                asymmetricKeyStorage,
                symmetricKeyStorage,
                certificateGenerator,
                accessTypeRepository
            )
    }

    /**
     * Each call builds a new CryptoKeyManager; whether its dependencies are shared instances
     * depends on the scoping of the given providers.
     */
    override fun get(): CryptoKeyManager {
        return createCryptoKeyManager(
            asymmetricKeyStorageProvider.get(),
            symmetricKeyStorageProvider.get(),
            certificateGeneratorProvider.get(),
            accessTypeRepositoryProvider.get()
        )
    }
}
