/*
 * Exposes a private key by loading it through SigningKeyManager, bound as the app-scoped
 * EncryptionKeyProvider.
 */
package certificate

import app.devicesecurity.SigningKeyManager
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class CertificatePrivateKeyProvider(
	private val certificateUtils: SigningKeyManager
) : EncryptionKeyProvider {
	/**
	 * A custom getter with no backing field, so every read calls loadPrivateKey again.
	 */
	override val privateKey get() = certificateUtils.loadPrivateKey()
}
