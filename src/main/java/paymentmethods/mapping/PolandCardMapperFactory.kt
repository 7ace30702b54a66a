/*
 * Provides PolandCardMapper instances by pulling a MaskedPanFormatter from its provider and
 * passing it to the mapper's constructor.
 */
package paymentmethods.mapping

import com.google.errorprone.annotations.CheckReturnValue
import dagger.internal.Factory
import app.pan.MaskedPanFormatter
import javax.inject.Provider

class PolandCardMapperFactory(
  private val maskedPanFormatterProvider: Provider<MaskedPanFormatter>
) : Factory<PolandCardMapper> {
  /**
   * Each call reads the provider again and builds a new mapper; nothing is cached.
   */
  override fun get(): PolandCardMapper = providePolandCardMapper(maskedPanFormatterProvider.get())

  companion object {
    @JvmStatic
    @CheckReturnValue
    fun create(maskedPanFormatterProvider: Provider<MaskedPanFormatter>): PolandCardMapperFactory =
        PolandCardMapperFactory(maskedPanFormatterProvider)

    @CheckReturnValue
    fun providePolandCardMapper(maskedPanFormatter: MaskedPanFormatter): PolandCardMapper =
        PolandCardMapper(maskedPanFormatter)
  }
}
