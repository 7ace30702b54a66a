/*
 * Dagger factory for TrustedDeviceCipher: create wraps the key-provider Provider, and get resolves
 * it and passes it to newInstance, which calls the constructor.
 */
package app.trusteddevice

import annotations.MethodMarker
import dagger.internal.Factory
import hw.PinCryptoContract
import javax.inject.Provider

class TrustedDeviceCipherProvider(
@JvmSuppressWildcards private val userKeyProvider: Provider<PinCryptoContract>) :
  Factory<TrustedDeviceCipher> {

  /**
   * A new cipher is built on each get; no instance is cached here.
   */
  public override fun get(): TrustedDeviceCipher = newInstance(userKeyProvider.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
                      userKeyProvider: @JvmSuppressWildcards Provider<PinCryptoContract>): TrustedDeviceCipherProvider =
        TrustedDeviceCipherProvider(userKeyProvider)

    @JvmStatic
    @MethodMarker
    public fun newInstance(userKeyProvider: PinCryptoContract): TrustedDeviceCipher =
        TrustedDeviceCipher(userKeyProvider)
  }
}
