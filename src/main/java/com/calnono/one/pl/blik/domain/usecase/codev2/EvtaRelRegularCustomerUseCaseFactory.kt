/*
 * Dagger factory for EvtaRelRegularCustomerUseCase, combining a repository Provider and a
 * BlikCustomerContextProvider Provider. create stores both, and get resolves them and forwards
 * them to newInstance, which calls the constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.BlikCustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class EvtaRelRegularCustomerUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>,
    private val customerContextHandler: Provider<BlikCustomerContextProvider>
) : Factory<EvtaRelRegularCustomerUseCase> {

    /**
     * A new use case is built on each call, and because the use case reads the context inside its
     * getter, the instance holds the context provider rather than a snapshot of the context.
     */
    override fun get(): EvtaRelRegularCustomerUseCase {
        return newInstance(evtaRelRepository.get(), customerContextHandler.get())
    }

    companion object {
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>,
            customerContextHandler: Provider<BlikCustomerContextProvider>
        ): EvtaRelRegularCustomerUseCaseFactory {
            return EvtaRelRegularCustomerUseCaseFactory(evtaRelRepository, customerContextHandler)
        }

        @JvmStatic
        fun newInstance(
            evtaRelRepository: DordeVanRepository,
            customerContextHandler: BlikCustomerContextProvider
        ): EvtaRelRegularCustomerUseCase {
            return EvtaRelRegularCustomerUseCase(evtaRelRepository, customerContextHandler)
        }
    }
}
