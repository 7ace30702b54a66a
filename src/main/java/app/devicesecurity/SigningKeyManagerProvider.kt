/*
 * Dagger factory that builds a SigningKeyManager from a provider of CertificateGenerator. Calling
 * get() asks the provider for a generator and passes it to createSigningKeyManager, which calls
 * the constructor.
 */
package app.devicesecurity

import annotations.MethodMarker
import app.certificate.CertificateGenerator
import dagger.internal.Factory
import javax.inject.Provider

public class SigningKeyManagerProvider(
  private val certificateGeneratorProvider: Provider<CertificateGenerator>,
) : Factory<SigningKeyManager> {
  /**
   * The factory caches nothing, so each call builds a new manager.
   */
  override fun `get`(): SigningKeyManager =
      createSigningKeyManager(certificateGeneratorProvider.`get`())

  public companion object {
    // Only wraps the provider; no generator is requested until get() runs.
    @MethodMarker
    @JvmStatic
    public fun create(certificateGeneratorProvider: Provider<CertificateGenerator>):
        SigningKeyManagerProvider = SigningKeyManagerProvider(certificateGeneratorProvider)

    @MethodMarker
    @JvmStatic
    public fun createSigningKeyManager(certificateGenerator: CertificateGenerator):
        SigningKeyManager = SigningKeyManager(certificateGenerator)
  }
}
