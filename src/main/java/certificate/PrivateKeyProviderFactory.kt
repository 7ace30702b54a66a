/*
 * Builds CertificatePrivateKeyProvider objects in Dagger's Factory form: create wraps a Provider
 * of SigningKeyManager, and get resolves it and passes the result to createProvider.
 */
package certificate

import app.devicesecurity.SigningKeyManager
import javax.inject.Provider
import dagger.internal.Factory

class PrivateKeyProviderFactory(private val certificateUtils: Provider<SigningKeyManager>) : Factory<CertificatePrivateKeyProvider> {
	companion object {
		@JvmStatic
		fun create(certificateUtils: Provider<SigningKeyManager>) = PrivateKeyProviderFactory(certificateUtils)

		@JvmStatic
		fun createProvider(certificateUtils: SigningKeyManager) = CertificatePrivateKeyProvider(certificateUtils = certificateUtils)
	}

	/**
	 * Each call resolves the Provider again and constructs a new CertificatePrivateKeyProvider, so
	 * instances are not reused.
	 */
	override fun get() = createProvider(certificateUtils.get())
}
