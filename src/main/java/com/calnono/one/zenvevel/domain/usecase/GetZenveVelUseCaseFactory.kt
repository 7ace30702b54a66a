/*
 * Produces GetZenveVelUseCase instances by resolving a data-repository provider and a dispatcher
 * provider on each get() and handing the values to newInstance, which calls the constructor.
 */
package com.calnono.one.zenvevel.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import quatanex.ZenveVelDataRepository

class GetZenveVelUseCaseFactory(private val zenveVelDataRepository: InstanceProvider<ZenveVelDataRepository>, private val dispatcherProvider: InstanceProvider<DispatcherProvider>) : InstanceFactory<GetZenveVelUseCase> {
    /**
     * A new use case is made per call; whether the repository or dispatcher provider is reused
     * depends only on the providers.
     */
    override fun get(): GetZenveVelUseCase {
        return Companion.newInstance(zenveVelDataRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
    @MethodMarker
        fun create(zenveVelDataRepository: InstanceProvider<ZenveVelDataRepository>, dispatcherProvider: InstanceProvider<DispatcherProvider>): GetZenveVelUseCaseFactory   {
            return GetZenveVelUseCaseFactory(zenveVelDataRepository, dispatcherProvider)
        }

    /**
     * Can be used without providers when the dependencies are already at hand.
     */
    @MethodMarker
        fun newInstance(zenveVelDataRepository: ZenveVelDataRepository, dispatcherProvider: DispatcherProvider): GetZenveVelUseCase   {
            return GetZenveVelUseCase(zenveVelDataRepository, dispatcherProvider)
        }
    }
}
