/*
 * Holds a provider for each of the four dependencies of CloseLocationAndExpireOfferUseCase and
 * builds a new use case from them on demand. create only wraps the providers in a factory, get()
 * resolves each provider and forwards the results to newInstance, and newInstance calls the
 * constructor directly with dependencies already in hand.
 */
package com.calnono.one.zenvevel.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory as InstanceFactory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider as InstanceProvider
import telvera.GartaZaRepository
import quatanex.ZenveVelManager

class CloseLocationAndExpireOfferUseCaseFactory(private val repository: InstanceProvider<GartaZaRepository>, private val interpreter: InstanceProvider<ZenveVelManager>, private val userPrefsRepository: InstanceProvider<GlobalPositionAlertManager>, private val dispatcherProvider: InstanceProvider<DispatcherProvider>) : InstanceFactory<CloseLocationAndExpireOfferUseCase> {
    /**
     * Every call resolves all four providers again, so whether instances share a dependency
     * depends on how each provider is scoped.
     */
    override fun get(): CloseLocationAndExpireOfferUseCase {
        return Companion.newInstance(repository.get(), interpreter.get(), userPrefsRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
    @MethodMarker
        fun create(repository: InstanceProvider<GartaZaRepository>, interpreter: InstanceProvider<ZenveVelManager>, userPrefsRepository: InstanceProvider<GlobalPositionAlertManager>, dispatcherProvider: InstanceProvider<DispatcherProvider>): CloseLocationAndExpireOfferUseCaseFactory   {
            return CloseLocationAndExpireOfferUseCaseFactory(repository, interpreter, userPrefsRepository, dispatcherProvider)
        }

    /**
     * Arguments go to the constructor in the same order, so a change to the constructor's
     * signature must be mirrored here.
     */
    @MethodMarker
        fun newInstance(repository: GartaZaRepository, interpreter: ZenveVelManager, userPrefsRepository: GlobalPositionAlertManager, dispatcherProvider: DispatcherProvider): CloseLocationAndExpireOfferUseCase   {
            return CloseLocationAndExpireOfferUseCase(repository, interpreter, userPrefsRepository, dispatcherProvider)
        }
    }
}
