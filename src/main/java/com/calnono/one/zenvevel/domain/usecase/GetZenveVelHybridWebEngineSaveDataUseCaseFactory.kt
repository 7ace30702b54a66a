/*
 * Builds GetZenveVelHybridWebEngineSaveDataUseCase instances from providers of its repository and
 * dispatcher provider, and resolves both only when get() is called. create wraps the providers;
 * newInstance builds the use case from resolved values, and get() chains the two.
 */
package com.calnono.one.zenvevel.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import quatanex.ZenveVelHybridWebEngineDataRepository

class GetZenveVelHybridWebEngineSaveDataUseCaseFactory(private val zenveVelHybridWebEngineDataRepository: InstanceProvider<ZenveVelHybridWebEngineDataRepository>, private val dispatcherProvider: InstanceProvider<DispatcherProvider>) : InstanceFactory<GetZenveVelHybridWebEngineSaveDataUseCase> {
    /**
     * No instance is cached, so each call yields a separate use case.
     */
    override fun get(): GetZenveVelHybridWebEngineSaveDataUseCase {
        return Companion.newInstance(zenveVelHybridWebEngineDataRepository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers; no provider is resolved at
         * this point.
         */
        @JvmStatic
    @MethodMarker
        fun create(zenveVelHybridWebEngineDataRepository: InstanceProvider<ZenveVelHybridWebEngineDataRepository>, dispatcherProvider: InstanceProvider<DispatcherProvider>): GetZenveVelHybridWebEngineSaveDataUseCaseFactory   {
            return GetZenveVelHybridWebEngineSaveDataUseCaseFactory(zenveVelHybridWebEngineDataRepository, dispatcherProvider)
        }

    @MethodMarker
        fun newInstance(zenveVelHybridWebEngineDataRepository: ZenveVelHybridWebEngineDataRepository, dispatcherProvider: DispatcherProvider): GetZenveVelHybridWebEngineSaveDataUseCase   {
            return GetZenveVelHybridWebEngineSaveDataUseCase(zenveVelHybridWebEngineDataRepository, dispatcherProvider)
        }
    }
}
