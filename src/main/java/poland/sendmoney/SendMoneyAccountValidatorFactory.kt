/*
 * Dagger factory for SendMoneyAccountValidator. Each get resolves the CurrencyFormatOptions
 * provider and builds a new validator through provideValidator; create only wraps the provider.
 */
package poland.sendmoney

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import currency.format.CurrencyFormatOptions

class SendMoneyAccountValidatorFactory(
	private val coreConfig: Provider<CurrencyFormatOptions>
) : Factory<SendMoneyAccountValidator> {

	override fun get(): SendMoneyAccountValidator {
		return provideValidator(coreConfig.get())
	}

	companion object {

		@JvmStatic
		@MethodMarker
		fun create(coreConfig: Provider<CurrencyFormatOptions>): SendMoneyAccountValidatorFactory {
			return SendMoneyAccountValidatorFactory(coreConfig)
		}

		@MethodMarker
		fun provideValidator(coreConfig: CurrencyFormatOptions): SendMoneyAccountValidator {
			return SendMoneyAccountValidator(coreConfig)
		}
	}
}
