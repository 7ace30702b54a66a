/*
 * Dagger-style factory for GetLogoutReasonUseCase that holds providers for the session state
 * holder, the logout reason provider and the dispatcher. Each get() resolves all three and
 * forwards them to newInstance, which calls the constructor, so each call returns a new use case.
 * create only wraps the given providers, and nothing is resolved until get() runs.
 */
package com.calnono.one.domain.feature.logoutreason.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.logout.LogoutReasonProvider
import app.session6.SessionStateHolder

class GetLogoutReasonUseCaseFactory(
    private val loginStateRepositoryProvider: Provider<SessionStateHolder>,
    private val logoutReasonRepositoryProvider: Provider<LogoutReasonProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetLogoutReasonUseCase> {

    override fun get(): GetLogoutReasonUseCase {
        // Providers are resolved in constructor order: session state, logout reason, dispatcher.
        return newInstance(loginStateRepositoryProvider.get(), logoutReasonRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            loginStateRepositoryProvider: Provider<SessionStateHolder>,
            logoutReasonRepositoryProvider: Provider<LogoutReasonProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetLogoutReasonUseCaseFactory {
            return GetLogoutReasonUseCaseFactory(loginStateRepositoryProvider, logoutReasonRepositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            loginStateRepository: SessionStateHolder,
            logoutReasonRepository: LogoutReasonProvider,
            dispatcherProvider: DispatcherProvider
        ): GetLogoutReasonUseCase {
            return GetLogoutReasonUseCase(loginStateRepository, logoutReasonRepository, dispatcherProvider)
        }
    }
}
