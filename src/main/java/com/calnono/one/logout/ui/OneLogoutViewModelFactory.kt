/*
 * Builds OneLogoutViewModel for Dagger. The factory stores Providers for the two use cases and the
 * session manager. Each get call asks every provider again and passes the results to newInstance.
 * create wraps existing providers in a new factory.
 */
package com.calnono.one.logout.ui

import com.calnono.one.logout.domain.usecase.CloseLogoutLocationUseCase
import com.calnono.one.logout.domain.usecase.GetLogOutDataUseCase
import com.calnono.one.sessionmanager.ui.SessionManager

import dagger.internal.Factory
import javax.inject.Provider

class OneLogoutViewModelFactory(
    private val getLogoutDataUseCase: Provider<GetLogOutDataUseCase>,
    private val closeLogoutLocationUseCase: Provider<CloseLogoutLocationUseCase>,
    private val sessionManager: Provider<SessionManager>
) : Factory<OneLogoutViewModel> {
    /**
     * The providers are passed in the order that the OneLogoutViewModel constructor expects.
     */
    override fun get(): OneLogoutViewModel = newInstance(
        getLogoutDataUseCase.get(),
        closeLogoutLocationUseCase.get(),
        sessionManager.get()
    )

    companion object {
        // @JvmStatic lets Java callers use create as a static method, without going through
        // Companion.
        @JvmStatic
        fun create(
            getLogoutDataUseCase: Provider<GetLogOutDataUseCase>,
            closeLogoutLocationUseCase: Provider<CloseLogoutLocationUseCase>,
            sessionManager: Provider<SessionManager>
        ): OneLogoutViewModelFactory = OneLogoutViewModelFactory(
            getLogoutDataUseCase,
            closeLogoutLocationUseCase,
            sessionManager
        )

        // Takes dependencies that are already resolved, so it can build the view model without any
        // Provider.
        @JvmStatic
        fun newInstance(
            getLogoutDataUseCase: GetLogOutDataUseCase,
            closeLogoutLocationUseCase: CloseLogoutLocationUseCase,
            sessionManager: SessionManager
        ): OneLogoutViewModel = OneLogoutViewModel(
            getLogoutDataUseCase,
            closeLogoutLocationUseCase,
            sessionManager
        )
    }
}
