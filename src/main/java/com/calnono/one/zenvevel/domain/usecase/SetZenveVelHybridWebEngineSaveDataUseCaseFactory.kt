/*
 * Assembles SetZenveVelHybridWebEngineSaveDataUseCase from a web engine data repository and a
 * dispatcher provider, each supplied through a provider. get() resolves both and delegates to
 * newInstance, while create just stores the providers in a new factory.
 */
package com.calnono.one.zenvevel.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import quatanex.ZenveVelHybridWebEngineDataRepository

class SetZenveVelHybridWebEngineSaveDataUseCaseFactory(private val zenveVelHybridWebEngineDataRepository: InstanceProvider<ZenveVelHybridWebEngineDataRepository>, private val dispatcherProvider: InstanceProvider<DispatcherProvider>) : InstanceFactory<SetZenveVelHybridWebEngineSaveDataUseCase> {
    /**
     * Both providers are queried on every call and the result is not kept, so a caller that needs
     * one shared instance must keep it itself.
     */
    override fun get(): SetZenveVelHybridWebEngineSaveDataUseCase {
        return Companion.newInstance(zenveVelHybridWebEngineDataRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
    @MethodMarker
        fun create(zenveVelHybridWebEngineDataRepository: InstanceProvider<ZenveVelHybridWebEngineDataRepository>, dispatcherProvider: InstanceProvider<DispatcherProvider>): SetZenveVelHybridWebEngineSaveDataUseCaseFactory   {
            return SetZenveVelHybridWebEngineSaveDataUseCaseFactory(zenveVelHybridWebEngineDataRepository, dispatcherProvider)
        }

    /**
     * Takes resolved dependencies and passes them straight to the constructor in its parameter
     * order.
     */
    @MethodMarker
        fun newInstance(zenveVelHybridWebEngineDataRepository: ZenveVelHybridWebEngineDataRepository, dispatcherProvider: DispatcherProvider): SetZenveVelHybridWebEngineSaveDataUseCase   {
            return SetZenveVelHybridWebEngineSaveDataUseCase(zenveVelHybridWebEngineDataRepository, dispatcherProvider)
        }
    }
}
