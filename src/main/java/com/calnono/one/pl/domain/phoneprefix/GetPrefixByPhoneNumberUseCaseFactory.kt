/*
 * Dagger Factory for GetPrefixByPhoneNumberUseCase. create only stores the three providers. get
 * resolves the repository, parser and dispatcher provider on each call, in that order, and passes
 * them to newInstance, so every get builds a separate use case. newInstance is the plain
 * constructor path for callers that already hold the dependencies.
 */
package com.calnono.one.pl.domain.phoneprefix

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contacts2.PhoneNumberParser

class GetPrefixByPhoneNumberUseCaseFactory(
    private val prefixRepository: a_2<PhoneNumberPrefixRepository>,
    private val phoneNumberParser: a_2<PhoneNumberParser>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetPrefixByPhoneNumberUseCase> {
    override fun get(): GetPrefixByPhoneNumberUseCase {
        // The argument order must match the use case constructor: repository, parser, then
        // dispatcher provider.
        return newInstance(
            prefixRepository.get(),
            phoneNumberParser.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            prefixRepository: a_2<PhoneNumberPrefixRepository>,
            phoneNumberParser: a_2<PhoneNumberParser>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetPrefixByPhoneNumberUseCaseFactory {
            return GetPrefixByPhoneNumberUseCaseFactory(
                prefixRepository,
                phoneNumberParser,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            prefixRepository: PhoneNumberPrefixRepository,
            phoneNumberParser: PhoneNumberParser,
            dispatcherProvider: DispatcherProvider
        ): GetPrefixByPhoneNumberUseCase {
            return GetPrefixByPhoneNumberUseCase(
                prefixRepository,
                phoneNumberParser,
                dispatcherProvider
            )
        }
    }
}
