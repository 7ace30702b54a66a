/*
 * Dagger factory for BankDataFormatterImpl. create stores the LocalizedStrings provider. Each
 * get() takes a value from that provider and passes it to createFormatter, which calls the
 * constructor.
 */
package app.bank

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings

class BankDataFormatterFactory(
    private val stringLoaderProvider: Provider<LocalizedStrings>
) : Factory<BankDataFormatter.BankDataFormatterImpl> {

    /**
     * Builds a new formatter on every call and reads the provider each time.
     */
    override fun get(): BankDataFormatter.BankDataFormatterImpl {
        return createFormatter(stringLoaderProvider.get())
    }

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            stringLoaderProvider: Provider<LocalizedStrings>
        ): BankDataFormatterFactory = BankDataFormatterFactory(stringLoaderProvider)

        @MethodMarker
        fun createFormatter(
            stringLoader: LocalizedStrings
        ): BankDataFormatter.BankDataFormatterImpl {
            return BankDataFormatter.BankDataFormatterImpl(stringLoader)
        }
    }
}
