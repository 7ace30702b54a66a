/*
 * Provides BlikEwalletMapper instances by pulling a MaskedPanFormatter from its provider and
 * passing it to the mapper's constructor.
 */
package paymentmethods.mapping

import com.google.errorprone.annotations.CheckReturnValue
import dagger.internal.Factory
import app.pan.MaskedPanFormatter
import javax.inject.Provider

class BlikEwalletMapperFactory(
  private val maskedPanFormatterProvider: Provider<MaskedPanFormatter>
) : Factory<BlikEwalletMapper> {
  /**
   * Each call reads the provider again and builds a new mapper; nothing is cached.
   */
  override fun get(): BlikEwalletMapper = provideMapper(maskedPanFormatterProvider.get())

  companion object {
    @JvmStatic
    @CheckReturnValue
    fun create(maskedPanFormatterProvider: Provider<MaskedPanFormatter>): BlikEwalletMapperFactory =
        BlikEwalletMapperFactory(maskedPanFormatterProvider)

    @CheckReturnValue
    fun provideMapper(maskedPanFormatter: MaskedPanFormatter): BlikEwalletMapper =
        BlikEwalletMapper(maskedPanFormatter)
  }
}
