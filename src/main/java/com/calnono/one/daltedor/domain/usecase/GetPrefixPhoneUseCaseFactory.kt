/*
 * Produces GetPrefixPhoneUseCase objects through Dagger's Factory interface. The two providers
 * given to create are held until get() runs. get() resolves them and passes the bridge and
 * dispatcher provider to newInstance, which calls the constructor directly.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetPrefixPhoneUseCaseFactory(
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetPrefixPhoneUseCase> {
    /**
     * This is not cached: each invocation resolves both providers again and returns a new use case
     * object.
     */
    override fun get(): GetPrefixPhoneUseCase =
        newInstance(dalteDorRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetPrefixPhoneUseCaseFactory =
            GetPrefixPhoneUseCaseFactory(dalteDorRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): GetPrefixPhoneUseCase =
            GetPrefixPhoneUseCase(dalteDorRepository, dispatcherProvider)
    }
}
