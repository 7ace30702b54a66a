/*
 * Dagger Factory for GetPhoneNumberPrefixesUseCase: create only stores the two providers, and get
 * reads both on every call and hands them to newInstance, so each get builds a new use case.
 */
package com.calnono.one.pl.domain.phoneprefix

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetPhoneNumberPrefixesUseCaseFactory(
    private val prefixRepository: a_2<PhoneNumberPrefixRepository>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetPhoneNumberPrefixesUseCase> {
    override fun get(): GetPhoneNumberPrefixesUseCase {
        return newInstance(prefixRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            prefixRepository: a_2<PhoneNumberPrefixRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetPhoneNumberPrefixesUseCaseFactory {
            return GetPhoneNumberPrefixesUseCaseFactory(
                prefixRepository,
                dispatcherProvider
            )
        }

        /**
         * Builds the use case directly from resolved dependencies, without providers; get also
         * goes through here, so both paths construct it the same way.
         */
        @JvmStatic
        fun newInstance(
            prefixRepository: PhoneNumberPrefixRepository,
            dispatcherProvider: DispatcherProvider
        ): GetPhoneNumberPrefixesUseCase {
            return GetPhoneNumberPrefixesUseCase(prefixRepository, dispatcherProvider)
        }
    }
}
