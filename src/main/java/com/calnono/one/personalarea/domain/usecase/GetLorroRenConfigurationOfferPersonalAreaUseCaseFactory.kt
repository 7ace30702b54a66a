/*
 * Dagger factory for the location-offer use case. get resolves the repository and dispatcher
 * providers at call time and builds a new use case through createUseCase. createFactory stores the
 * providers unresolved, so no dependency is created until get is called.
 */
package com.calnono.one.personalarea.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.magic.GartaZaProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetLorroRenConfigurationOfferPersonalAreaUseCaseFactory(
    private val personalAreaRepositoryProvider: Provider<GartaZaProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetLorroRenConfigurationOfferPersonalAreaUseCase> {
    /**
     * Both providers are resolved on every get call, so the scoping of their bindings decides
     * whether instances are shared.
     */
    override fun get() = createUseCase(
        personalAreaRepository = personalAreaRepositoryProvider.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Parameter names here differ from the field names, so the named arguments map each
        // provider explicitly.
        @JvmStatic
        fun createFactory(
            personalAreaRepository: Provider<GartaZaProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetLorroRenConfigurationOfferPersonalAreaUseCaseFactory(
            personalAreaRepositoryProvider = personalAreaRepository,
            dispatcherProvider = dispatcherProvider
        )

        // This builds straight from concrete values without providers and serves as the single
        // construction path for get.
        @JvmStatic
        fun createUseCase(
            personalAreaRepository: GartaZaProvider,
            dispatcherProvider: DispatcherProvider
        ) = GetLorroRenConfigurationOfferPersonalAreaUseCase(
            personalAreaRepository = personalAreaRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
