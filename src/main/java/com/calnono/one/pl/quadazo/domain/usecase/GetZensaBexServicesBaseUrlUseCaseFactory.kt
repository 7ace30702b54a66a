/*
 * Dagger-style Factory for GetZensaBexServicesBaseUrlUseCase that stores Providers for the help
 * center repository and the dispatcher provider. create only wraps them, while get resolves both
 * and passes them to newInstance, the single place where the constructor is called.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.helpcenter3.HelpCenterRepository
import javax.inject.Provider

class GetZensaBexServicesBaseUrlUseCaseFactory(
    private val helpCenterRepository: Provider<HelpCenterRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<GetZensaBexServicesBaseUrlUseCase> {
    /**
     * Both providers are resolved on each call and a new use case is built every time. The
     * argument order must match the use case constructor.
     */
    override fun get(): GetZensaBexServicesBaseUrlUseCase =
        newInstance(
            helpCenterRepository.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            helpCenterRepository: Provider<HelpCenterRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetZensaBexServicesBaseUrlUseCaseFactory = GetZensaBexServicesBaseUrlUseCaseFactory(helpCenterRepository, dispatcherProvider)

        // Builds the use case directly from resolved dependencies, skipping the Provider layer.
        @JvmStatic
        fun newInstance(helpCenterRepository: HelpCenterRepository, dispatcherProvider: DispatcherProvider): GetZensaBexServicesBaseUrlUseCase = GetZensaBexServicesBaseUrlUseCase(helpCenterRepository, dispatcherProvider)
    }
}
