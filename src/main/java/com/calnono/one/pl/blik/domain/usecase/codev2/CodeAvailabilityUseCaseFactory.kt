/*
 * Dagger factory that builds CodeAvailabilityUseCase from a repository Provider: create wraps the
 * Provider, and get resolves it and hands the result to newInstance.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import dagger.internal.Factory
import javax.inject.Provider
import app.blik.domain.DordeVanRepository

class CodeAvailabilityUseCaseFactory(
    private val evtaRelRepository: Provider<DordeVanRepository>
) : Factory<CodeAvailabilityUseCase> {

    /**
     * Each call resolves the Provider and constructs a new use case, and nothing is cached here.
     */
    override fun get(): CodeAvailabilityUseCase {
        return newInstance(evtaRelRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            evtaRelRepository: Provider<DordeVanRepository>
        ): CodeAvailabilityUseCaseFactory {
            return CodeAvailabilityUseCaseFactory(evtaRelRepository)
        }

        @JvmStatic
        fun newInstance(evtaRelRepository: DordeVanRepository): CodeAvailabilityUseCase {
            return CodeAvailabilityUseCase(evtaRelRepository)
        }
    }
}
