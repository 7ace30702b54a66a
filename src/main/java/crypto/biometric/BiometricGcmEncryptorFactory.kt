/*
 * Stateless factory singleton: get() delegates to create(), so each call builds a new, unshared
 * BiometricGcmEncryptor.
 */
package crypto.biometric

import annotations.MethodMarker
import dagger.internal.Factory

object BiometricGcmEncryptorFactory : Factory<BiometricGcmEncryptor> {
  @MethodMarker
  @JvmStatic
  fun getInstance(): BiometricGcmEncryptorFactory = this

  @MethodMarker
  @JvmStatic
  fun create(): BiometricGcmEncryptor = BiometricGcmEncryptor()

  override fun `get`(): BiometricGcmEncryptor = create()
}
