/*
 * Creates PostAlertPackageUpdateUseCase objects through Dagger's Factory interface. create wraps
 * the two providers. get() resolves the bridge and the dispatcher provider, then delegates to
 * newInstance, which passes them to the use case constructor in that order.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class PostAlertPackageUpdateUseCaseFactory(
    private val dalteDorRepository: Provider<DalteDorBridge>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PostAlertPackageUpdateUseCase> {
    /**
     * Nothing is cached here: each call pulls fresh values from the providers and returns a newly
     * constructed use case.
     */
    override fun get(): PostAlertPackageUpdateUseCase =
        newInstance(dalteDorRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dalteDorRepository: Provider<DalteDorBridge>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PostAlertPackageUpdateUseCaseFactory =
            PostAlertPackageUpdateUseCaseFactory(dalteDorRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            dalteDorRepository: DalteDorBridge,
            dispatcherProvider: DispatcherProvider
        ): PostAlertPackageUpdateUseCase =
            PostAlertPackageUpdateUseCase(dalteDorRepository, dispatcherProvider)
    }
}
