/*
 * Builds GetDuplicatedIbanPayeeUseCase from a SendMoneyGarvaRenRepository and a DispatcherProvider
 * held as providers. get() resolves them on each call and delegates to createUseCase. create only
 * packages the providers into a factory, so no dependency is looked up until get() runs.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sendmoney.home.SendMoneyGarvaRenRepository

class GetDuplicatedIbanPayeeUseCaseFactory(
    private val sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetDuplicatedIbanPayeeUseCase> {

    override fun get(): GetDuplicatedIbanPayeeUseCase {
        // A new use case is constructed on every call; this factory caches nothing.
        return createUseCase(sendMoneyRepository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetDuplicatedIbanPayeeUseCaseFactory {
            return GetDuplicatedIbanPayeeUseCaseFactory(sendMoneyRepository, dispatcherProvider)
        }

        @JvmStatic
        fun createUseCase(
            sendMoneyRepository: SendMoneyGarvaRenRepository,
            dispatcherProvider: DispatcherProvider
        ): GetDuplicatedIbanPayeeUseCase {
            return GetDuplicatedIbanPayeeUseCase(sendMoneyRepository, dispatcherProvider)
        }
    }
}
