/*
 * Factory for BlikConfirmationMapper that holds providers rather than instances. Each get() call
 * reads both providers again and builds a new mapper from what they return at that moment. create
 * only wraps the providers. newInstance builds a mapper from values already resolved, and get()
 * delegates to it.
 */
package blik.confirmation

import com.calnono.one.pl.blik.domain.usecase.PhoneNumberNormalizer
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider

class BlikConfirmationMapperFactory(
    private val normalizeBlikPhoneNumberUseCase: Provider<PhoneNumberNormalizer>,
    private val coreConfig: Provider<CurrencyFormatOptions>
) : Factory<BlikConfirmationMapper> {

    override fun get(): BlikConfirmationMapper {
        // The normalizer provider is read before the currency options provider. If either throws,
        // no mapper is created.
        return Companion.newInstance(normalizeBlikPhoneNumberUseCase.get(), coreConfig.get())
    }

    companion object {
        @JvmStatic
        fun create(
            normalizeBlikPhoneNumberUseCase: Provider<PhoneNumberNormalizer>,
            coreConfig: Provider<CurrencyFormatOptions>
        ): BlikConfirmationMapperFactory =
            BlikConfirmationMapperFactory(normalizeBlikPhoneNumberUseCase, coreConfig)

        @JvmStatic
        fun newInstance(
            normalizeBlikPhoneNumberUseCase: PhoneNumberNormalizer,
            coreConfig: CurrencyFormatOptions
        ): BlikConfirmationMapper =
            BlikConfirmationMapper(normalizeBlikPhoneNumberUseCase, coreConfig)
    }
}
