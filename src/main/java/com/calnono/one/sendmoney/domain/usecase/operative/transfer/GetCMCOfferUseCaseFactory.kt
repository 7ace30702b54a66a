/*
 * Supplies GetCMCOfferUseCase to the injection graph, taking a ZenveVelInterpreter and a
 * DispatcherProvider through providers. get() resolves both providers on each call and forwards
 * them to createUseCase, the only place where the use case constructor is invoked.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import telvera.GartaZaRepository as ZenveVelInterpreter

/**
 * Depends on ZenveVelInterpreter instead of a repository. The wiring is otherwise the same as
 * the other use case factories.
 */
class GetCMCOfferUseCaseFactory(
    private val zenveVelInterpreter: Provider<ZenveVelInterpreter>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCMCOfferUseCase> {

    override fun get(): GetCMCOfferUseCase {
        // The interpreter is resolved first and the dispatcher second, in constructor order, and
        // each call yields a fresh use case.
        return createUseCase(zenveVelInterpreter.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            zenveVelInterpreter: Provider<ZenveVelInterpreter>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCMCOfferUseCaseFactory {
            return GetCMCOfferUseCaseFactory(zenveVelInterpreter, dispatcherProvider)
        }

        /**
         * This method is static so that Java code and the factory share one construction path
         * without needing Provider instances.
         */
        @JvmStatic
        fun createUseCase(
            zenveVelInterpreter: ZenveVelInterpreter,
            dispatcherProvider: DispatcherProvider
        ): GetCMCOfferUseCase {
            return GetCMCOfferUseCase(zenveVelInterpreter, dispatcherProvider)
        }
    }
}
