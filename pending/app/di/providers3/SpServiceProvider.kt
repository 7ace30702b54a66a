/*
 * A factory that builds the AccountTextFormatter. get resolves an IbanFormatter and
 * LocalizedStrings from their providers, then passes them with the module to the static
 * provideSpService. That method calls PaymentProvidersModule.provideSpService, which creates a
 * SendMoneyFormatter.
 */
package app.di.providers3

import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SpServiceProvider(
    private val module: PaymentProvidersModule,
    private val paFormatterProvider: Provider<IbanFormatter>,
    private val stringsLoaderRepositoryProvider: Provider<LocalizedStrings>,
) : Factory<AccountTextFormatter> {
    override fun get(): AccountTextFormatter {
        // Both dependencies are fetched on every get call, so the formatter uses whatever
        // instances those providers return at that moment.
        return provideSpService(module, paFormatterProvider.get(), stringsLoaderRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PaymentProvidersModule,
            paFormatterProvider: Provider<IbanFormatter>,
            stringsLoaderRepositoryProvider: Provider<LocalizedStrings>,
        ): SpServiceProvider {
            return SpServiceProvider(module, paFormatterProvider, stringsLoaderRepositoryProvider)
        }

        @JvmStatic
        fun provideSpService(
            module: PaymentProvidersModule,
            paFormatter: IbanFormatter,
            stringsLoaderRepository: LocalizedStrings,
        ): AccountTextFormatter {
            // A null result throws a NullPointerException with this message.
            return Preconditions.checkNotNull(module.provideSpService(paFormatter, stringsLoaderRepository), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
