/*
 * Dagger factory for OtpReaderRegistry. get pulls the reader map from readersProvider on each call
 * and passes it to createRegistry, so every get yields a new registry over that map. create only
 * wraps the map provider, and createRegistry builds a registry directly from a ready map.
 */
package sms.otp

import dagger.internal.Factory
import javax.inject.Provider

public class OtpReaderRegistryProvider(
  private val readersProvider: Provider<Map<Class<out OtpReader>, @JvmSuppressWildcards Provider<OtpReader>>>,
) : Factory<OtpReaderRegistry> {
  override fun `get`(): OtpReaderRegistry {
    val instance = createRegistry(readersProvider.get())
    return instance
  }

  public companion object {
    @JvmStatic
    public fun create(
      readersProvider: Provider<Map<Class<out OtpReader>, @JvmSuppressWildcards Provider<OtpReader>>>,
    ): OtpReaderRegistryProvider = OtpReaderRegistryProvider(readersProvider)

    @JvmStatic
    public fun createRegistry(readers: Map<Class<out OtpReader>, @JvmSuppressWildcards Provider<OtpReader>>):
        OtpReaderRegistry = OtpReaderRegistry(readers)
  }
}
