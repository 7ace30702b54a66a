/*
 * Dagger factory for PaymentMethodUiMapper. It stores the LocalizedStrings provider and resolves
 * it inside each get(). create() wraps the provider, and newInstance() builds a mapper from a
 * resolved instance.
 */
package app.paymentmethod.ui

import app.resources5.LocalizedStrings
import dagger.internal.Factory
import javax.inject.Provider

class PaymentMethodUiMapperFactory(
    stringLoaderProvider: Provider<LocalizedStrings>,
) : Factory<PaymentMethodUiMapper> {

    private val stringLoaderProvider: Provider<LocalizedStrings>

    init {
        this.stringLoaderProvider = stringLoaderProvider
    }

    /**
     * Each call builds a new mapper.
     */
    override fun get(): PaymentMethodUiMapper {
        return newInstance(stringLoader = stringLoaderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(stringLoader: Provider<LocalizedStrings>): PaymentMethodUiMapperFactory {
            return PaymentMethodUiMapperFactory(stringLoaderProvider = stringLoader)
        }

        @JvmStatic
        fun newInstance(stringLoader: LocalizedStrings): PaymentMethodUiMapper {
            return PaymentMethodUiMapper(stringLoader = stringLoader)
        }
    }
}
