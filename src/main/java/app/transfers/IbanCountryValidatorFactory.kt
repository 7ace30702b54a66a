/*
 * Dagger factory for IbanCountryValidator. get() resolves the CurrencyFormatOptions Provider on
 * each call and passes it to newInstance, which builds a new validator. create only wraps the
 * Provider.
 */
package app.transfers

import javax.inject.Provider
import dagger.internal.Factory
import currency.format.CurrencyFormatOptions

internal class IbanCountryValidatorFactory (
    private val coreConfig: Provider<CurrencyFormatOptions>
) : Factory<IbanCountryValidator> {

    override fun get(): IbanCountryValidator {
        return newInstance(coreConfig.get())
    }

    companion object {
        @JvmStatic
        fun create(coreConfig: Provider<CurrencyFormatOptions>): IbanCountryValidatorFactory {
            return IbanCountryValidatorFactory(coreConfig)
        }

        @JvmStatic
        fun newInstance(coreConfig: CurrencyFormatOptions): IbanCountryValidator {
            return IbanCountryValidator(coreConfig)
        }
    }
}
