/*
 * Builds GetUserDataUseCase for dependency injection through Dagger's Factory interface, drawing a
 * UserSession and a DispatcherProvider from providers on each request.
 */
package com.calnono.one.domain.feature.user.usecase

import dagger.internal.Factory
import app.session4.UserSession
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class GetUserDataUseCaseFactory(
    private val repositoryProvider: Provider<UserSession>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetUserDataUseCase> {
    /**
     * Both providers are asked on every get, and nothing is cached here, so each use case holds
     * whatever instances the providers hand out.
     */
    override fun get(): GetUserDataUseCase = newInstance(
        repository = repositoryProvider.get(),
        dispatcherProvider = dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun newInstance(
            repository: UserSession,
            dispatcherProvider: DispatcherProvider
        ): GetUserDataUseCase = GetUserDataUseCase(repository, dispatcherProvider)

        // Stores the providers without calling them, so no dependency is resolved until get runs.
        @JvmStatic
        fun newFactory(
            repositoryProvider: Provider<UserSession>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetUserDataUseCaseFactory = GetUserDataUseCaseFactory(
            repositoryProvider, dispatcherProviderProvider
        )
    }
}
