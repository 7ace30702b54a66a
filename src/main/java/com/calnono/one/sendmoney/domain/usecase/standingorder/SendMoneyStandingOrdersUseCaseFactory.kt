/*
 * Builds SendMoneyStandingOrdersUseCase for Dagger. The factory holds providers for the repository
 * and the dispatcher provider, and get() resolves both and passes them to newInstance.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorder

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sendmoney.home.SendMoneyGarvaRenRepository

class SendMoneyStandingOrdersUseCaseFactory(
    private val sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SendMoneyStandingOrdersUseCase> {

    /**
     * Calls get() on each provider every time, so each call builds a new use case from whatever
     * those providers return.
     */
    override fun get(): SendMoneyStandingOrdersUseCase =
        newInstance(
            sendMoneyRepository.get(),
            dispatcherProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): SendMoneyStandingOrdersUseCaseFactory = SendMoneyStandingOrdersUseCaseFactory(
            sendMoneyRepository,
            dispatcherProvider
        )

        // Constructs the use case directly from ready dependencies; get() also goes through this
        // same construction path.
        @JvmStatic
        fun newInstance(
            sendMoneyRepository: SendMoneyGarvaRenRepository,
            dispatcherProvider: DispatcherProvider
        ): SendMoneyStandingOrdersUseCase = SendMoneyStandingOrdersUseCase(
            sendMoneyRepository,
            dispatcherProvider,
        )
    }
}
