/*
 * Builds SmsRetrieverOtpReader instances for Dagger. get reads CoreConfig from its provider on
 * every call and passes it to createReader, so each get call constructs a new reader; create only
 * wraps the provider.
 */
package sms.otp

import dagger.internal.Factory
import javax.inject.Provider
import config.CoreConfig

public class SmsRetrieverOtpReaderProvider(
  private val coreConfigProvider: Provider<CoreConfig>,
) : Factory<SmsRetrieverOtpReader> {
  override fun `get`(): SmsRetrieverOtpReader {
    val instance = createReader(coreConfigProvider.get())
    return instance
  }

  public companion object {
    @JvmStatic
    public fun create(coreConfigProvider: Provider<CoreConfig>):
        SmsRetrieverOtpReaderProvider = SmsRetrieverOtpReaderProvider(coreConfigProvider)

    @JvmStatic
    public fun createReader(coreConfig: CoreConfig): SmsRetrieverOtpReader =
        SmsRetrieverOtpReader(coreConfig)
  }
}
